package teltetia.qt.adapter;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.AsyncTask;
import android.telephony.SmsManager;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

/**
 * Sends the invite SMS off the UI thread, then shows a toast on the UI thread.
 */
final class SmsInviteTask extends AsyncTask<String, Integer, JsonBean> {
	private final PhoneBookAdapter adapter;
	private volatile boolean sent;

	SmsInviteTask(PhoneBookAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	protected void onPreExecute() {
		

	}
	
	/**
	 * Always returns null. Failures in sending, saving or the server call are swallowed; whether
	 * the SMS was handed off is recorded in sent.
	 */
	private JsonBean sendInviteSms(String... params){
		JsonBean jsonBean = null;
		try {
			SmsManager manager = SmsManager.getDefault();
			PendingIntent sentIntent = PendingIntent.getBroadcast(adapter.context, 0, new Intent(), 0);
			String message = "我正在使用优联客户端，找工作、打电话、轻松购手机。赶紧加入吧！下载地址： http://dl.example/app" ;
			// long texts have to be split into several SMS parts
			if(message.length() >= 70){  
			    List<String> msgs = manager.divideMessage(message);  
			    for(String msg : msgs){  
			        manager.sendTextMessage(params[0], null, msg, sentIntent, null);
			    }
			}else{
				manager.sendTextMessage(params[0], null, message, sentIntent, null);
			}
			sent = true;
			// Runs only after every part has been handed to SmsManager without an exception.
			CommonUtil.saveSentSms(params[0], message ,adapter.context);
			new ApiClient2(adapter.context).recordSmsInvite(params[0]);
		}catch (Exception e) {
			
		}		
		return jsonBean;
	}
	
	@Override
	protected JsonBean doInBackground(String... params) {
		return this.sendInviteSms(params);
	}

	@Override
	protected void onPostExecute(JsonBean jsonBean) {
		// Shown only when the SMS was handed to SmsManager without an exception.
		if (!sent) {
			return;
		}
		Toast toast = Toast.makeText(adapter.context, "邀请短信发送成功", 1000);
		toast.show();
	}

}
