/*
 * The click hands the activity's context to CommonCTQT.openPhoneRecharge and does nothing else.
 */
package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.commond.CommonCTQT;

final class SettingLogoutClickListener implements android.view.View.OnClickListener {

       SettingLogoutClickListener(SettingActivity settingactivity) {
            activity = settingactivity;
        }

        public final void onClick(View view) {
            CommonCTQT.openPhoneRecharge(activity.context);
        }

         final SettingActivity activity;
    }
