/*
 * Validates the registration form and starts RegisterTask. The checks run in order, and the first
 * failure shows a toast: network connection, nickname present, nickname at least two characters,
 * gender chosen, and lucky code either empty or exactly four characters. The MobclickAgent event
 * is logged only when the network is connected.
 */
package teltetia.qt.activity;

import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.commond.CommonUtil;

final class RegisterSubmitListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterSubmitListener(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

	@Override
	public final void onClick(View view) {
		if (CommonUtil.isNetworkConnected(activity.activity)) {
			MobclickAgent.onEvent(activity.activity, "YM_Event_RegSubmit2");
			// The field checked here as the nickname is passwordEdit; RegisterTask sends the same
			// trimmed text.
			if (activity.passwordEdit.getText().toString().trim().equals("")) {
				Toast.makeText(activity.activity, "请输入您的昵称", Toast.LENGTH_SHORT).show();
			} else if (activity.passwordEdit.getText().toString().trim()
					.length() < 2) {
				Toast.makeText(activity.activity, "请输入两位以上的昵称", Toast.LENGTH_SHORT).show();
			} else if ("".equals(activity.pendingText)) {
				Toast.makeText(activity.activity, "请选择您的性别", Toast.LENGTH_SHORT).show();
			} else if (!"".equals(activity.nickEdit.getText().toString().trim())
					&& activity.nickEdit.getText().toString().trim().length() != 4) {
				Toast.makeText(activity.activity, "请确认幸运码为空或为4位数字", Toast.LENGTH_SHORT)
						.show();
			} else {
				new RegisterTask(activity).execute(new String[0]);
			}
		} else {
			CommonUtil.showNoNetworkToast(activity.activity);
		}
	}
}
