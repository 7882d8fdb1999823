/*
 * Records the end time picker's hour (0 to 23) and minute in goHour and goMinute, which are stored
 * only when quiet mode is on at save.
 */
package teltetia.qt.activity;

import android.widget.TimePicker;

/**
 * 禁言结束时间
 */
final class WarningEndTimeListener implements TimePicker.OnTimeChangedListener {
    final WarningActivity activity;

    WarningEndTimeListener(WarningActivity warningactivity) {
        activity = warningactivity;
    }

    public void onTimeChanged(TimePicker timepicker, int hour, int minuteOfHour) {
        activity.goHour = hour;
        activity.goMinute = minuteOfHour;
    }
}
