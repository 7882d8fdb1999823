/*
 * Checks the verification code typed for activity.phoneNumber through ApiClient2.bindDevice on a
 * worker thread, behind a loading dialog that onPreExecute creates and onPostExecute dismisses
 * before acting on the result.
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

final class PasswordVerifyTask extends AsyncTask {

	final PasswordVertifyActivity activity;

	PasswordVerifyTask(PasswordVertifyActivity activity) {
		this.activity = activity;
	}

	protected final Object doInBackground(Object... args) {
		ApiClient2 client = new ApiClient2(activity.context);
		JsonBean bean = client.bindDevice(activity.phoneNumber, activity.verifyCodeInput.getText().toString().trim());
		return bean;
	}

	protected final void onPostExecute(Object result) {
		JsonBean bean = (JsonBean) result;
		CommonCTQT.dismissQuietly(activity.loadingDialog);
        // On "0000", PasswordEditActivity opens with the number in the "phone" extra. This screen
        // is not finished, so back returns to it. Any other code shows a wrong-code toast.
        if(bean.getErrorcode().equals("0000")){
            Intent intent = new Intent(activity.context, PasswordEditActivity.class);
            intent.putExtra("phone", activity.phoneNumber);
            activity.startActivity(intent);
        }else{
            Toast.makeText(activity.context, "密码重置验证码错误，请重新输入", 3000).show();
        }
	}

	protected final void onPreExecute() {
		activity.loadingDialog = new LoadingDialog(activity.context, activity.findViewById(R.id.register_base),
                "验证中...");
	}

}
