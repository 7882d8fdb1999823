/*
 * Runs the same ordered form checks as the register-check path: blank phone, invalid mobile, blank
 * or short password, blank confirmation, then mismatch. The first failure shows its toast and
 * stops. With a network connection it first logs a submit analytics event, and a valid form starts
 * VerifySubmitTask to request a registration code; without a network only the no-network toast
 * appears.
 */
package teltetia.qt.activity;

import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.commond.CommonUtil;

final class VerifySubmitListener implements View.OnClickListener {

	private RegisterVerifyActivity activity;
	
	VerifySubmitListener(RegisterVerifyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (CommonUtil.isNetworkConnected(activity.activity)) {
			MobclickAgent.onEvent(activity.activity, "YM_Event_RegSubmit");

			activity.codeEdit.getText().toString().trim();
			if ("".equals(activity.phoneEdit.getText().toString().trim())) {
				Toast.makeText(activity.activity, "请输入您的手机号码", Toast.LENGTH_SHORT)
						.show();
			} else if (CommonUtil.isValidMobile(activity.phoneEdit.getText().toString().trim()) == false) {
				Toast.makeText(activity.activity, "请输入11位手机号码", 1000).show();
			} else if (activity.passwordEdit.getText().toString().trim()
					.equals("")) {
				Toast.makeText(activity.activity, "请您输入密码", Toast.LENGTH_SHORT)
						.show();
			} else if (activity.passwordEdit.getText().toString().trim()
					.length() < 6) {
				// Length is counted after trimming, so " abc123 " passes as six characters while
				// "12345 " fails as five.
				Toast.makeText(activity.activity, "请输入六位以上的密码",
						Toast.LENGTH_SHORT).show();
			} else if (activity.confirmPasswordEdit.getText().toString().trim()
					.equals("")) {
				Toast.makeText(activity.activity, "请您输入确认密码",
						Toast.LENGTH_SHORT).show();
			} else if (!activity.passwordEdit.getText().toString().trim()
					.equals(activity.confirmPasswordEdit.getText().toString().trim())) {
				Toast.makeText(activity.activity, "两次输入的密码不一致，请重新输入",
						Toast.LENGTH_SHORT).show();
			} else {

				VerifySubmitTask task = new VerifySubmitTask(activity);
				task.execute(new String[0]);

			}
		} else {
			CommonUtil.showNoNetworkToast(activity.activity);
		}
	}

}
