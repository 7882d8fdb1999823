/*
 * Click handler that builds a new LogoutDialog for SettingActivity on every click and shows it.
 */
package teltetia.qt.activity;

import android.view.View;

final class SettingDialogClickListener implements android.view.View.OnClickListener {

       SettingDialogClickListener(SettingActivity settingactivity) {
            activity = settingactivity;
        }

        public final void onClick(View view) {
            new LogoutDialog(activity, activity.context).show();
        }

         final SettingActivity activity;
    }
