package teltetia.qt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import teltetia.qt.R;
import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

/**
 * Logs in with the phone and password typed on LoginActivity; on success the login is kept for
 * the next start ("auto") and MainActivity opens.
 */
final class LoginTask2 extends AsyncTask<String, Void, Object> {

	final LoginActivity activity;

	LoginTask2(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.loadingDialog = new LoadingDialog(activity.activity, activity.findViewById(R.id.parent), "登录中...");
	}

	@Override
	protected Object doInBackground(String... params) {
		// Sent along like every login of the app: line number, SIM serial and subscriber id.
		TelephonyManager tm = (TelephonyManager) activity.activity.getSystemService(Context.TELEPHONY_SERVICE);
		String line1 = tm.getLine1Number();
		String simSerial = tm.getSimSerialNumber();
		String imsi = tm.getSubscriberId();
		return new ApiClient2(activity.activity).loginWithProfile(activity.phoneInput.getText().toString().trim(), "",
				activity.passwordInput.getText().toString().trim(), "1", line1, simSerial, imsi);
	}

	@Override
	protected void onPostExecute(Object result) {
		JsonBean bean = (JsonBean) result;
		CommonCTQT.dismissQuietly(activity.loadingDialog);
		if (bean.getErrorcode().equals("0000")) {
			activity.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("auto", "1").commit();
			Toast.makeText(activity.activity, "登录成功", Toast.LENGTH_SHORT).show();
			WelcomeActivity.autoLoggedIn = true;
			MessageActivity.dataLoaded = true;
			activity.startActivity(new Intent(activity.activity, MainActivity.class));
			activity.finish();
		} else if (bean.getErrorcode().equals("02")) {
			CommonUtil.showPoorNetworkToast(activity.activity);
		} else {
			// The server's own answer, e.g. a wrong password.
			Toast.makeText(activity.activity, bean.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
