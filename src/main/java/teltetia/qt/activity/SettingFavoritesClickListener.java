/*
 * Click handler on SettingActivity that opens JobsFavActivity on top of the settings screen, which
 * stays in the back stack.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class SettingFavoritesClickListener implements android.view.View.OnClickListener {

       SettingFavoritesClickListener(SettingActivity settingactivity) {
            activity = settingactivity;
        }

        public final void onClick(View view) {
            Intent intent = new Intent(activity.context, JobsFavActivity.class);
            activity.startActivity(intent);
        }

         final SettingActivity activity;
    }
