/*
 * Decides what a tap on the call button does for the friend shown in FriendInfoActivity. After
 * logging an analytics event, it does one of three things: dials the number directly, opens a
 * CallConfirmDialog whose mode string depends on both sides' order values, or, when phone chat is
 * neither agreed nor forced, opens the chat screen instead. Exceptions are caught and logged.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.CallConfirmDialog;

final class CallButtonListener implements View.OnClickListener {
	final FriendInfoActivity activity;
	
	/**
	 * When true, the order checks run even if the friend has not agreed to phone chat.
	 */
	private final boolean directCall;
	
	CallButtonListener(FriendInfoActivity activity, boolean direct){
		this.activity = activity;
		directCall = direct;
	}
	/**
	 * Starts a call at once with ACTION_CALL on "tel:" plus the friend's phone, with
	 * FLAG_ACTIVITY_NEW_TASK set.
	 */
	private void dialPhone(){
        String phone = activity.townsman.getPhone();
        activity.townsman.getUserId();
        
        Intent intent=new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Log.i("zhongshanqun", "townsman phone: "+phone);
        intent.setData(Uri.parse("tel:" +phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        activity.context.startActivity(intent);	
	}
	
	@Override
    public final void onClick(View v) {
		//友盟
		MobclickAgent.onEvent(activity.context, "YM_Event_FansPhone");
		Log.i("zhongshanqun", "umeng: YM_Event_FansPhone");
		
        String friendId = activity.townsman.getUserId();

        boolean agreePhoneChat = CommonCTQT.isAgreePhoneChat(activity.context, friendId);
        try {         	
        if (( agreePhoneChat == true ) || (directCall == true)){
			String lxqOrder = CommonUtil.getLxqOrder(activity.context);
			String areatype = CommonCTQT.getAreaType(activity.context);
			// Dial directly unless the own order is not "0" and the phone area is "1"
			boolean b = "0".equals(lxqOrder) || !"1".equals(areatype);
			
			// Reached when the own order is not "0" and the area type is "1". Examples: own "2"
			// and friend "2" dials; own "1" gives mode "1"; own "2" and friend "0" gives mode "2";
			// own "2" and friend "1" gives mode "3".
			if(!b){				
				if("2".equals(CommonUtil.getLxqOrder(activity.context)) && "2".equals(activity.townsman.getLxqOrder())){
					dialPhone();
				}else{			
					if(!"2".equals(CommonUtil.getLxqOrder(activity.context))){

						new CallConfirmDialog(activity.context, "1", activity.townsman).show();
					}
					else{		
						if(!"2".equals(activity.townsman.getLxqOrder())){
							if("0".equals(activity.townsman.getLxqOrder())){

								new CallConfirmDialog(activity.context, "2", activity.townsman).show();

							}else{

								new CallConfirmDialog(activity.context, "3", activity.townsman).show();

							}
						}				
					}
				}		
			}else{
				dialPhone();
			}    	
        }
        else{
            // Passes the friend plus invitechat=true to TalkTureActivity instead of calling.
            Intent intent = new Intent(activity.context, TalkTureActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("townsMan", activity.townsman);
            bundle.putBoolean("invitechat", true);
            intent.putExtras(bundle);

            activity.startActivity(intent);
        }
        }
        
        catch (Exception e){ 
        	
        	Log.e("zhongshanqun", "call button action failed", e);
        }

    }
}
