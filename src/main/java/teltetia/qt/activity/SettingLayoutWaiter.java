package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.R;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;

/**
 * Re-posts itself until the rows are laid out, then shows the loading popup while the counts
 * that onResume asked for are still missing (their row shows no money text yet).
 */
final class SettingLayoutWaiter implements Runnable {
	private final WCSettingActivity activity;

	SettingLayoutWaiter(WCSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		View row = activity.findViewById(R.id.order_item_row1);
		if (row.getWidth() > 0 && row.getHeight() > 0) {
			if (!CommonUtil.isNetworkConnected(activity.context)) {
				CommonUtil.showNoNetworkToast(activity.context);
			} else if (activity.enableMoneyView.getText().length() == 0) {
				activity.loadingDialog = new LoadingDialog(activity.context, row, "加载中...");
			}
		} else {
			activity.handler.postDelayed(this, activity.layoutPollDelay);
		}
	}
}
