package teltetia.qt.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.R;
import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

/**
 * Asks the server to send a password-reset code (type "1") to the phone of PasswordResetDialog.
 */
final class PasswordResetCodeTask extends AsyncTask<Object, Object, Object> {

	final PasswordResetDialog dialog;

	PasswordResetCodeTask(PasswordResetDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected void onPreExecute() {
		dialog.loginActivity.loadingDialog = new LoadingDialog(dialog.activity,
				dialog.loginActivity.findViewById(R.id.parent), "请求中...");
	}

	@Override
	protected Object doInBackground(Object... params) {
		return new ApiClient2(dialog.activity).sendRegistrationCode(dialog.phone, "1");
	}

	@Override
	protected void onPostExecute(Object result) {
		JsonBean bean = (JsonBean) result;
		CommonCTQT.dismissQuietly(dialog.loginActivity.loadingDialog);
		if (bean.getErrorcode().equals("0000")) {
			Intent intent = new Intent(dialog.activity, PasswordVertifyActivity.class);
			intent.putExtra("phonenumber", dialog.phone);
			dialog.activity.startActivity(intent);
		} else if (bean.getErrorcode().equals("02")) {
			CommonUtil.showPoorNetworkToast(dialog.activity);
		} else {
			Toast.makeText(dialog.activity, bean.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
