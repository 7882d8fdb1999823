/*
 * Copies each change of the begin time picker into the activity's beginHour (0 to 23) and
 * beginMinute, which WarningSaveListener writes to preferences when quiet mode is on.
 */
package teltetia.qt.activity;

import android.widget.TimePicker;

/**
 * 禁言开始时间
 */
final class WarningBeginTimeListener implements TimePicker.OnTimeChangedListener {
    final WarningActivity activity;

    WarningBeginTimeListener(WarningActivity warningactivity) {
        activity = warningactivity;
    }

    public void onTimeChanged(TimePicker timepicker, int hour, int minuteOfHour) {
        activity.beginHour = hour;
        activity.beginMinute = minuteOfHour;
    }
}
