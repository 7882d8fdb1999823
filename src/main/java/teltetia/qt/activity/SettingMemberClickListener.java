/*
 * Opens MemberActivity for a result with request code 0, so its result comes back to
 * SettingActivity's onActivityResult under that code.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class SettingMemberClickListener implements android.view.View.OnClickListener {

       SettingMemberClickListener(SettingActivity settingactivity) {
            activity = settingactivity;
        }

        public final void onClick(View view) {
            Intent intent = new Intent(activity.context, MemberActivity.class);
            activity.startActivityForResult(intent, 0);
        }

         final SettingActivity activity;
    }
