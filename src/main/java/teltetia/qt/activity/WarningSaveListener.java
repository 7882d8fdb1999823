/*
 * Saves the alert settings from WarningActivity into its preferences, then starts the push
 * notification service and closes the screen.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import teltetia.qt.service.PushNoficationService;

// 保存设置
final class WarningSaveListener implements View.OnClickListener {
    final WarningActivity activity;

    WarningSaveListener(WarningActivity warningactivity) {
        activity = warningactivity;
    }

    public void onClick(View arg0) {
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putString("isMp3", activity.mp3Flag);
        editor.putString("isShake", activity.shakeFlag);
        editor.putString("isNoVoice", activity.noVoiceFlag);

        // Quiet hours are written only when quiet mode is on; turning it off leaves any hours
        // saved earlier in place.
        if (activity.noVoiceFlag.equals("1")) {
            editor.putInt("timeBeginHours", activity.beginHour);
            editor.putInt("timeBeginMinutes", activity.beginMinute);
            editor.putInt("timeGoHours", activity.goHour);
            editor.putInt("timeGoMinutes", activity.goMinute);
        }

        // commit writes synchronously, so the values are already stored when the service is
        // started.
        editor.commit();
        activity.context.startService(new Intent(activity.context,
                PushNoficationService.class));

        activity.finish();
    }
}
