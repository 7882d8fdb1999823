/*
 * Click handler for the nickname submit button. With a network connection and a non-blank nickname
 * it starts NickNameSubmitTask; a blank nickname gets a prompt toast, and no network gets the
 * no-network toast.
 */
package teltetia.qt.activity;

import android.view.View;
import android.widget.Toast;

import teltetia.qt.commond.CommonUtil;

final class NickNameSubmitListener implements View.OnClickListener {

	private RegisterNickNameActivity activity;

	NickNameSubmitListener(RegisterNickNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (CommonUtil.isNetworkConnected(activity.context)) {
			// The text is trimmed first, so a nickname made only of spaces counts as blank.
			if ("".equals(activity.nickEdit.getText().toString().trim())) {
				Toast.makeText(activity.context, "请填写昵称", Toast.LENGTH_SHORT).show();
			} else {
				NickNameSubmitTask task = new NickNameSubmitTask(activity);
				task.execute(new String[0]);
			}
		} else {
			CommonUtil.showNoNetworkToast(activity.context);
		}
	}

}
