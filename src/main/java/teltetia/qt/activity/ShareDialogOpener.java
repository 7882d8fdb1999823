/*
 * When online, shows the three share options, whose indices 0 to 2 are handled by
 * ShareDialogClickListener2; offline, it shows the network error instead.
 */
package teltetia.qt.activity;

import android.app.AlertDialog;
import android.view.View;

import teltetia.qt.commond.CommonUtil;

final class ShareDialogOpener implements View.OnClickListener {

	final JobInfoByIdActivity activity;

	ShareDialogOpener(JobInfoByIdActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (CommonUtil.isNetworkConnected(activity.context)) {
			String[] items = { "分享到老乡群", "分享给我的老乡", "通过短信分享" };
			new AlertDialog.Builder(activity.context).setItems(items, new ShareDialogClickListener2(this)).show();
		} else {
			CommonUtil.showNetworkError(activity.context);
		}
	}
}
