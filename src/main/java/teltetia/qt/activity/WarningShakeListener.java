/*
 * Vibrates the device, then flips the shake checkbox and sets shakeFlag to "1" or "0" to match it,
 * for WarningSaveListener to store later.
 */
package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.commond.CommonUtil;

/**
 * 启用摇一摇事件监听
 */
final class WarningShakeListener implements View.OnClickListener {
    final WarningActivity activity;

    WarningShakeListener(WarningActivity warningActivity) {
        activity = warningActivity;
    }

    public void onClick(View arg0) {
        CommonUtil.vibrateDevice(activity.context);

        activity.shakeCheck.toggle();
        if (activity.shakeCheck.isChecked()) {
            activity.shakeFlag = "1";
        } else {
            activity.shakeFlag = "0";
        }
    }
}
