package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.R;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;

/**
 * Reposts itself every layoutPollDelay milliseconds until the screen's root has a size, because the
 * loading dialog is anchored on it. Then it loads the balances; offline only the toast appears.
 */
final class LayoutWaitRunnable implements Runnable {
	private final AccountInfoActivity activity;

	LayoutWaitRunnable(AccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		View root = activity.findViewById(R.id.parent);
		if (root == null || root.getWidth() <= 0 || root.getHeight() <= 0) {
			activity.handler.postDelayed(this, activity.layoutPollDelay);
		} else if (CommonUtil.isNetworkConnected(activity.context)) {
			activity.loadingDialog = new LoadingDialog(activity.context, root, "加载中...");
			new AccountInfoLoadTask(activity).execute();
		} else {
			CommonUtil.showNoNetworkToast(activity.context);
		}
	}
}
