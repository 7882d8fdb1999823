/*
 * Click handler on SettingActivity that opens JifenActivity on top of the settings screen, which
 * stays in the back stack.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class SettingJifenClickListener implements android.view.View.OnClickListener {

       SettingJifenClickListener(SettingActivity settingactivity) {
            activity = settingactivity;
        }

        public final void onClick(View view) {
        	
            Intent intent = new Intent(activity.context, JifenActivity.class);
            activity.startActivity(intent);
        }

         final SettingActivity activity;
    }
