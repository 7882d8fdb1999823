/*
 * Requests a fresh registration code for activity.phoneNumber in the background, then dismisses
 * activity.loadingDialog and handles the reply on the UI thread.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.AsyncTask;

import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.AppState;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

final class RandomCodeResendTask extends AsyncTask<Object, Object, Object> {

	private RegisterRandomcodeActivity2 activity;
	
	RandomCodeResendTask(RegisterRandomcodeActivity2 activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		ApiClient2 api = new ApiClient2(activity.context);
		return api.sendRegistrationCode(activity.phoneNumber, "");
	}

	@Override
	protected void onPostExecute(Object result) {
		JsonBean chatInfo = (JsonBean) result;
		CommonCTQT.dismissQuietly(activity.loadingDialog);
		// On "0000" the returned code is stored in AppState.value, where RandomCodeVerifyListener
		// compares it with the user's entry. "0111" opens LoginActivity with the phone number,
		// "0222" shows the one-number-per-device toast, and any other code shows the poor-network
		// toast.
		if (chatInfo.getErrorcode().equals("0000")) {
			AppState.value = chatInfo.getRandomCode();
			CommonUtil.showToast(activity.context, "验证码短信已发送，请注意查收");
		} else if (chatInfo.getErrorcode().equals("0111")) {
			Intent intent = new Intent(activity.context, LoginActivity.class);
			intent.putExtra("phone", activity.phoneNumber);
			activity.startActivity(intent);
		} else if (chatInfo.getErrorcode().equals("0222")) {
			CommonUtil.showToast(activity.context, "一台手机设备只允许注册一个号码");
		} else {
			CommonUtil.showPoorNetworkToast(activity.context);
		}

	}

}
