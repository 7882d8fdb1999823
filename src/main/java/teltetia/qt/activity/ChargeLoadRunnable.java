/*
 * Waits until the activity's parent view has a nonzero size, then starts the charge-list load
 * behind a loading dialog. Without a network connection it dismisses that dialog again and shows a
 * no-network toast instead.
 */
package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.R;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;

// 等容器完成布局后再加载，否则稍后重试
final class ChargeLoadRunnable implements Runnable {

	final IntegrationChargeActivity activity;

	ChargeLoadRunnable(IntegrationChargeActivity integrationChargeActivity) {
		activity = integrationChargeActivity;
	}

	@Override
	public final void run() {

		// A null view, or a width or height of zero, means layout has not finished yet.
		View localView = activity.findViewById(R.id.parent);
		if ((localView != null) && (localView.getWidth() > 0)
				&& (localView.getHeight() > 0)) {
			// Stored on the activity so that LoadChargeListTask.onPostExecute can dismiss it once
			// the fetch ends.
			activity.loadingDialog = new LoadingDialog(activity.context,
					activity.findViewById(R.id.parent), "加载中...");
			if (CommonUtil.isNetworkConnected(activity.context)) {
				new LoadChargeListTask(activity)
						.execute(new String[0]);
				return;
			} else {
				CommonCTQT.dismissQuietly(activity.loadingDialog);
				CommonUtil.showNoNetworkToast(activity.context);
				return;
			}
		} else {
			// Retries after activity.layoutPollDelay milliseconds, with no limit, until the view has a
			// size.
			activity.handler.postDelayed(this, activity.layoutPollDelay);
			return;
		}
	}
}
