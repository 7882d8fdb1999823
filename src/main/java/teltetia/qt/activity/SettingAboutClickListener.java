/*
 * Click handler on SettingActivity that opens AboutActivity on top of the settings screen, which
 * stays in the back stack.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class SettingAboutClickListener implements android.view.View.OnClickListener {

       SettingAboutClickListener(SettingActivity settingactivity) {
            activity = settingactivity;
        }

        public final void onClick(View view) {
            Intent intent = new Intent(activity.context, AboutActivity.class);
            activity.startActivity(intent);
        }

         final SettingActivity activity;
    }
