/*
 * Routes a tap on the post-registration screen by the activity's serviceType: "0" opens the dialer
 * with a fixed number, "1" opens BussinessHandleActivity and closes this screen, "2" opens an SMS
 * composer with a fixed invitation text, and any other value does nothing.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

final class AfterRegisterClickListener implements OnClickListener {
	
	final AfterRegisterActivity activity;
	
	AfterRegisterClickListener(AfterRegisterActivity activity) {
		this.activity=activity;
	}

	public final void onClick(View v) {
		if("0".equals(activity.serviceType)){
			Intent intent = new Intent();
			// ACTION_DIAL only fills in the number and the user still has to press call, so this
			// branch needs no call permission.
			intent.setAction("android.intent.action.DIAL");
			intent.setData(Uri.parse("tel:4000000000"));
			activity.context.startActivity(intent);
		}else if("1".equals(activity.serviceType)){
			Intent intent=new Intent(activity.context,BussinessHandleActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}else if("2".equals(activity.serviceType)){
			Intent localIntent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:"));
			 try {
		        	localIntent.putExtra("sms_body", "我正在使用钱途客户端，找工作、打电话、轻松购手机。赶紧加入吧！下载地址： http://download.example/app");
				} catch (Exception e) {
					e.printStackTrace();
				}
			 activity.context.startActivity(localIntent);
		}
		
	}
}
