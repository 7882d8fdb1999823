/*
 * Close handler that finishes SettingActivity and returns to whichever screen lies below it.
 */
package teltetia.qt.activity;

import android.view.View;

final class SettingCloseClickListener implements android.view.View.OnClickListener {

       SettingCloseClickListener(SettingActivity settingactivity) {
            activity = settingactivity;
        }

        public final void onClick(View view) {
            activity.finish();
        }

         final SettingActivity activity;
    }
