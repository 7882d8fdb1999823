/*
 * Requests a registration code for the phone number typed into the verify form. It shows a
 * "verifying" loading dialog, calls sendRegistrationCode in the background, then dismisses the
 * dialog and branches on the error code.
 */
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

final class VerifySubmitTask extends AsyncTask<Object, Object, Object> {

	private RegisterVerifyActivity activity;
	
	VerifySubmitTask(RegisterVerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.loadingDialog = new LoadingDialog(activity.activity,
				activity.findViewById(R.id.container), "验证中...");
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		ApiClient2 api = new ApiClient2(activity.activity);
		return api.sendRegistrationCode(activity.phoneEdit.getText().toString().trim(), "");
	}

	@Override
	protected void onPostExecute(Object result) {
		JsonBean chatInfo = (JsonBean) result;
		CommonCTQT.dismissQuietly(activity.loadingDialog);
		// On "0000" the trimmed phone and password are passed on to RegisterActivity and this
		// screen finishes. "0111" means the number is already registered and only shows a toast,
		// and any other code gets the poor-network toast.
		if (chatInfo.getErrorcode().equals("0000")) {
			Intent intent = new Intent(activity.activity,
					RegisterActivity.class);
			// The fields are read again from the edit texts at this point, so the values passed on
			// are whatever the form holds when the reply arrives.
			intent.putExtra("phone", activity.phoneEdit.getText().toString().trim());
			intent.putExtra("password", activity.passwordEdit.getText()
					.toString().trim());
			activity.startActivity(intent); // 打开下一个Activity
			activity.finish();

		} else if (chatInfo.getErrorcode().equals("0111")) {
			Toast.makeText(activity.activity, "此号码已注册", Toast.LENGTH_SHORT)
					.show();

		} else {
			CommonUtil.showPoorNetworkToast(activity.activity);
		}

	}

}
