package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.R;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;

/**
 * Re-posts itself until the order list is laid out, then shows the loading popup over it and
 * loads the orders waiting for payment.
 */
final class PayingOrderLayoutWaiter implements Runnable {
	private final WCPayingOrderActivity activity;

	PayingOrderLayoutWaiter(WCPayingOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		View listView = activity.findViewById(R.id.order_list);
		if (listView.getWidth() > 0 && listView.getHeight() > 0) {
			activity.loadingDialog = new LoadingDialog(activity.context, listView, "加载中...");
			if (CommonUtil.isNetworkConnected(activity.context)) {
				new PayingOrderLoadTask(activity).execute(new String[0]);
			} else {
				CommonCTQT.dismissQuietly(activity.loadingDialog);
				CommonUtil.showNoNetworkToast(activity.context);
			}
		} else {
			activity.handler.postDelayed(this, activity.layoutPollDelay);
		}
	}
}
