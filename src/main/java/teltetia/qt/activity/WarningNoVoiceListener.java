/*
 * Toggles the quiet mode checkbox and keeps related state in step: the flag becomes "1" with both
 * time pickers enabled when checked, or "0" with both disabled when unchecked.
 */
package teltetia.qt.activity;

import android.view.View;

/**
 * 启用静音设置
 */
final class WarningNoVoiceListener implements View.OnClickListener {
    final WarningActivity activity;

    WarningNoVoiceListener(WarningActivity warningactivity) {
        activity = warningactivity;
    }

    public void onClick(View arg0) {
        // The toggle happens first, so the branch below reads the new checked state.
        activity.noVoiceCheck.toggle();
        if (activity.noVoiceCheck.isChecked()) {
            activity.noVoiceFlag = "1";
            activity.beginPicker.setEnabled(true);
            activity.goPicker.setEnabled(true);
        } else {
            activity.noVoiceFlag = "0";
            activity.beginPicker.setEnabled(false);
            activity.goPicker.setEnabled(false);
        }
    }
}
