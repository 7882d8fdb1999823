/*
 * On click, checks the network first and then the trimmed nickname length: 2 to 30 characters
 * starts SaveProfileTask, 0 shows an empty-nickname toast, and 1 or more than 30 shows a length
 * toast.
 */
package teltetia.qt.activity;

import android.view.View;
import android.widget.Toast;

import teltetia.qt.commond.CommonUtil;

final class NicknameClickListener implements View.OnClickListener {

	NicknameClickListener(MyFutureActivity myfutureactivity) {
		activity = myfutureactivity;
	}

	public final void onClick(View view) {

		if (CommonUtil.isNetworkConnected(activity.context)) {
			// Length is measured after trim, so e.g. "  a  " counts as 1 and falls through to the
			// length toast.
			if (activity.nicknameEdit.getText().toString().trim().length() > 1
					&& activity.nicknameEdit.getText().toString().trim().length() <= 30) {
				new SaveProfileTask(activity).execute(new String[0]);
			} else if (activity.nicknameEdit.getText().toString().trim().length() == 0) {
				Toast.makeText(activity.context, "昵称不能为空", 1000).show();
			} else if (activity.nicknameEdit.getText().toString().trim().length() <= 1
					|| activity.nicknameEdit.getText().toString().trim().length() > 30) {
				Toast.makeText(activity.context, "昵称程度必须为2-30字符", 1000).show();
			}
		} else {
			CommonUtil.showNoNetworkToast(activity.context);
		}
	}
	final MyFutureActivity activity;
}
