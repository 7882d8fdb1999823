/*
 * Sends the new password for activity.phone through ApiClient2.changePassword on a worker thread,
 * between onPreExecute, which puts a loading dialog on the activity, and onPostExecute, which
 * dismisses it before acting on the result.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.R;
import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

final class PasswordResetTask extends AsyncTask {

	final PasswordEditActivity activity;

	PasswordResetTask(PasswordEditActivity activity) {
		this.activity = activity;
	}

	protected final Object doInBackground(Object... args) {
		JsonBean bean = ApiClient2.changePassword(activity.phone, activity.newPasswordInput.getText().toString().trim());
		return bean;
	}

	protected final void onPostExecute(Object result) {
		JsonBean bean = (JsonBean) result;
		CommonCTQT.dismissQuietly(activity.loadingDialog);
		// "0000" is the success code: the user goes to RegisterVerifyPhoneActivity and this screen
		// is finished, while any other code leaves the screen open with a failure toast.
		if (bean.getErrorcode().equals("0000")) {
			Toast.makeText(activity.context, "您的密码已重置，请使用新密码登陆", 3000).show();
            Intent intent = new Intent(activity.context, RegisterVerifyPhoneActivity.class);
            activity.startActivity(intent);
            activity.finish();
		} else {
			Toast.makeText(activity.context, "密码重置失败", 3000).show();
		}
	}

	protected final void onPreExecute() {
		activity.loadingDialog = new LoadingDialog(activity.context, activity.findViewById(R.id.register_base),
                "提交中...");
	}

}
