package teltetia.qt.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.Dialogs;

/**
 * Forgot password: asks to send a reset code to the phone typed on the login screen. Sending
 * opens the code entry (PasswordVertifyActivity).
 */
final class PasswordResetDialog implements DialogInterface.OnClickListener {

	final LoginActivity loginActivity;
	final Activity activity;
	String phone;

	PasswordResetDialog(LoginActivity loginActivity, Activity activity) {
		this.loginActivity = loginActivity;
		this.activity = activity;
	}

	void show() {
		phone = loginActivity.phoneInput.getText().toString().trim();
		if (CommonUtil.isValidMobile(phone)) {
			Dialogs.showTwoButtonDialog(activity, "密码重置验证码将发送至" + phone, "发送", this, "取消", null);
		} else {
			Toast.makeText(activity, "请先输入正确的手机号码", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (CommonUtil.isNetworkConnected(activity)) {
			new PasswordResetCodeTask(this).execute();
		} else {
			CommonUtil.showNoNetworkToast(activity);
		}
	}
}
