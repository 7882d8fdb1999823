/*
 * When online, opens a two-item dialog (deliver resume, make a call) whose indices 0 and 1 are
 * interpreted by ContactDialogClickListener; offline, it shows the network error instead.
 */
package teltetia.qt.activity;

import android.app.AlertDialog;
import android.view.View;

import teltetia.qt.commond.CommonUtil;

final class ContactDialogOpener implements View.OnClickListener {
	final JobInfoByIdActivity activity;

	ContactDialogOpener(JobInfoByIdActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (CommonUtil.isNetworkConnected(activity.context)) {
			String[] items = { "投递简历", "拨打电话" };
			new AlertDialog.Builder(activity.context)
					.setItems(items, new ContactDialogClickListener(this))
					.show();
		} else {
			CommonUtil.showNetworkError(activity.context);
		}
	}
}
