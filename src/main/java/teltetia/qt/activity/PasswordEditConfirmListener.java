/*
 * Validates the new and confirm password fields and starts PasswordResetTask; the network is
 * checked first, so an offline tap only shows the no-network toast and validates nothing.
 */
package teltetia.qt.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import teltetia.qt.commond.CommonUtil;

final class PasswordEditConfirmListener implements OnClickListener {

	final PasswordEditActivity activity;

	PasswordEditConfirmListener(PasswordEditActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (CommonUtil.isNetworkConnected(activity.context)) {
			// Checks run in order on trimmed text and stop at the first failure: empty new
			// password, fewer than six characters, empty confirmation, then mismatch. For example
			// "abc12" stops at the length toast, while "abcdef" and " abcdef" pass every check.
			if (activity.newPasswordInput.getText().toString().trim().equals("")) {
				Toast.makeText(activity.context, "请您输入密码", Toast.LENGTH_SHORT).show();
			} else if (activity.newPasswordInput.getText().toString().trim().length() < 6) {
				Toast.makeText(activity.context, "请输入六位以上的密码", Toast.LENGTH_SHORT).show();
			} else if (activity.confirmPasswordInput.getText().toString().trim().equals("")) {
				Toast.makeText(activity.context, "请您输入确认密码", Toast.LENGTH_SHORT).show();
			} else if (!activity.newPasswordInput.getText().toString().trim()
					.equals(activity.confirmPasswordInput.getText().toString().trim())) {
				Toast.makeText(activity.context, "两次输入的密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
			} else if (activity.newPasswordInput.getText().toString().trim().length() >= 6
					&& !activity.newPasswordInput.getText().toString().trim().equals("")
					&& activity.newPasswordInput.getText().toString().trim()
							.equals(activity.confirmPasswordInput.getText().toString().trim())) {
				new PasswordResetTask(activity).execute(new String[0]);
			}
		} else {
			CommonUtil.showNoNetworkToast(activity.context);
		}
	}
}
