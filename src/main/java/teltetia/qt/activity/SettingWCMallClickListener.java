/*
 * Click handler on SettingActivity that opens WCMallActivity on top of the settings screen, which
 * stays in the back stack.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class SettingWCMallClickListener implements android.view.View.OnClickListener {

       SettingWCMallClickListener(SettingActivity settingactivity) {
            activity = settingactivity;
        }

        public final void onClick(View view) {
            Intent intent = new Intent(activity.context, WCMallActivity.class);
            activity.startActivity(intent);
        }

         final SettingActivity activity;
    }
