/*
 * Sends a fixed invitation text by SMS in the background to the number given as the first
 * execute() argument. Afterwards it shows a success toast unless sending threw.
 */
package teltetia.qt.view;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.AsyncTask;
import android.telephony.SmsManager;
import android.widget.Toast;

import java.util.ArrayList;

import teltetia.qt.bean.JsonBean;

final class SmsInviteTask extends AsyncTask<String, Void, JsonBean>{
	
	final CustomDialog owner;
	private boolean failed;
	
	SmsInviteTask(CustomDialog owner) {
		this.owner = owner;
	}
	
	@Override
	protected final JsonBean doInBackground(String... params) {
		return sendSms(params);
	}
	private JsonBean sendSms(String[] phone) {
		JsonBean bean = null;
		try{
			
			SmsManager manager = SmsManager.getDefault();
			// The context must be an Activity for this cast. The broadcast carries an empty Intent
			// with request code and flags 0.
			PendingIntent sentPI = PendingIntent.getBroadcast((Activity)owner.context, 0, new Intent(), 0);
			String text = "我在钱途客户端享受好友免费电话互打，你也快上钱途订购钱途畅聊吧！现在赠送一个月免费体验哦！ http://invite.example/app";
			// 超过单条短信长度时拆分发送
			if (text.length() >= 70) {
				ArrayList<String> list = manager.divideMessage(text);
				for (String string : list) {
					manager.sendTextMessage(phone[0], null, string, sentPI, null);
				}
			} else {
				manager.sendTextMessage(phone[0], null, text, sentPI, null);
			}
		}catch(Exception e){
			// Any exception is caught here, including a missing first argument, and its only
			// effect is to stop the toast.
			failed = true;
    	}
		// Always null, so the outcome only shows through the toast.
		return bean;
	}
	@Override
	protected final void onPostExecute(JsonBean result) {
		// doInBackground gives no result to test, so the failed flag records whether sending threw.
		if (!failed) {
			Toast.makeText(owner.context, "邀请短信发送成功", 1000).show();
		}
	}
	@Override
	protected final void onPreExecute() {
	}
}
