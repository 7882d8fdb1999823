/*
 * Click handler on SettingActivity that opens ChangePasswordActivity on top of the settings
 * screen, which stays in the back stack.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class SettingChangePasswordClickListener implements android.view.View.OnClickListener {

       SettingChangePasswordClickListener(SettingActivity settingactivity) {
            activity = settingactivity;
        }

        public final void onClick(View view) {
            Intent intent = new Intent(activity.context, ChangePasswordActivity.class);
            activity.startActivity(intent);
        }

         final SettingActivity activity;
    }
