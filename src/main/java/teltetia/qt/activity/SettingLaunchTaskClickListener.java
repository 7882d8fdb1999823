/*
 * Click handler that starts a new CheckVersionTask for SettingActivity when the network is
 * connected. Otherwise it shows the no-network toast and starts nothing.
 */
package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.commond.CommonUtil;

final class SettingLaunchTaskClickListener implements android.view.View.OnClickListener {

       SettingLaunchTaskClickListener(SettingActivity settingactivity) {
            activity = settingactivity;
        }

        public final void onClick(View view) {
      	  if (CommonUtil.isNetworkConnected(activity.context)) {
            new CheckVersionTask(activity).execute(new String[0]);
      	  }else{
      		  CommonUtil.showNoNetworkToast(activity.context);
      	  }
        }

         final SettingActivity activity;
    }
