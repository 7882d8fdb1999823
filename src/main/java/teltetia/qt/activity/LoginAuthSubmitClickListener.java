package teltetia.qt.activity;

import android.view.View;
import android.widget.Toast;

import teltetia.qt.commond.CommonUtil;

/**
 * Sends the entered service password; an empty one is not sent.
 */
final class LoginAuthSubmitClickListener implements View.OnClickListener {
	private final LoginAuthActivity activity;

	LoginAuthSubmitClickListener(LoginAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String password = activity.passwordEdit.getText().toString().trim();
		if (password.length() == 0) {
			Toast.makeText(activity.context, "请输入服务密码", Toast.LENGTH_SHORT).show();
		} else if (CommonUtil.isNetworkConnected(activity.context)) {
			new LoginAuthTask(activity).execute(password);
		} else {
			CommonUtil.showNoNetworkToast(activity.context);
		}
	}
}
