/*
 * Routes the click by membership. Users who are not paid get a two-button dialog whose confirm
 * listener opens MemberActivity and whose cancel listener just dismisses it, while paid users go
 * straight to VPNActivity. Both dialog listeners receive this listener so they can reach its
 * activity.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.Dialogs;

/*opens the VPN page for members, otherwise offers the membership*/
final class SettingVipClickListener implements android.view.View.OnClickListener {

       SettingVipClickListener(SettingActivity settingactivity) {
            activity = settingactivity;
        }

        public final void onClick(View view) {
        	if(!CommonCTQT.isPaidUser(activity.context)){
				Dialogs.showTwoButtonDialog(activity, "您需要开通老乡群会员服务", "马上开通", new VipConfirmDialogListener(this),  "取消", new VipCancelDialogListener(this));
				
			}else{
				Intent intent = new Intent(activity.context, VPNActivity.class);
	            activity.startActivity(intent);
			}
            
        }

         final SettingActivity activity;
    }
