/*
 * Submits the registration in the background and routes the user on the result. onPreExecute
 * creates a LoadingDialog over the register form. doInBackground calls registerAccount with the
 * phone, password, gender index, the trimmed nickname field and the lucky code. onPostExecute
 * dismisses the dialog and branches on the returned error code.
 */
package teltetia.qt.activity;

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

final class RegisterTask extends AsyncTask {
    final RegisterActivity activity;

    RegisterTask(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    protected final Object doInBackground(Object[] params) {
		TelephonyManager phoneMgr = (TelephonyManager) activity.activity
				.getSystemService("phone"); // 获取相关信息
		phoneMgr.getLine1Number();
		phoneMgr.getSimSerialNumber();
		phoneMgr.getSubscriberId();
		ApiClient2 apiClient = new ApiClient2(activity.activity);
		// Argument order matters: the gender is pendingText from GenderDialogListener, the
		// nickname comes from passwordEdit and the lucky code from nickEdit; the fixed "1" and the
		// trailing empty strings are passed unchanged.
		return apiClient.registerAccount(activity.phone, activity.password, activity.pendingText,
				activity.passwordEdit.getText().toString().trim(), "1", activity.nickEdit.getText().toString().trim(), "", "", "");
	}

    protected final void onPostExecute(Object result) {
		JsonBean jsonBean = (JsonBean) result;
		// Dismissed before any branch, so the dialog closes on every outcome.
		CommonCTQT.dismissQuietly(activity.loadingDialog);
		// "0000" means success: it opens AfterRegisterActivity with the server message as
		// userService, finishes this screen and starts ReportWelcomeRunnable on a new thread. "02"
		// shows the poor-network toast, and any other code shows the server message.
		if (jsonBean.getErrorcode().equals("0000")) {
			String welcomeText = jsonBean.getMsg();
			Intent intent = new Intent(activity.activity,
					AfterRegisterActivity.class);
			intent.putExtra("userService", welcomeText);
			activity.startActivity(intent);
			activity.finish();
			new Thread(new ReportWelcomeRunnable(this)).start();
		} else if (jsonBean.getErrorcode().equals("02")) {
			CommonUtil.showPoorNetworkToast(activity.activity);
		} else {
			Toast.makeText(activity.activity, jsonBean.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}

    /**
     * Kept on the activity so onPostExecute can pass it to CommonCTQT.dismissQuietly.
     */
    protected final void onPreExecute() {
		// Assigned before doInBackground starts, so onPostExecute finds a dialog to dismiss.
		activity.loadingDialog = new LoadingDialog(activity.activity,
				activity.findViewById(R.id.register_form), "提交中...");
	}
}
