/*
 * Waits until the answer list's container view has been laid out. It then shows a loading dialog
 * and, if the network is connected, starts AnswerListLoadTask; otherwise it dismisses the dialog
 * and shows a no-network toast.
 */
package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.R;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;

final class AnswerListLoadRunnable implements Runnable {

	private AnswerListActivity activity;

	AnswerListLoadRunnable(AnswerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		View container = activity.findViewById(R.id.container);

		if (container != null && container.getWidth() > 0 && container.getHeight() > 0) {

			activity.loadingDialog = new LoadingDialog(activity.context, activity.findViewById(R.id.container),
					"加载中...");

			// 如果网络正常，联网
			if (CommonUtil.isNetworkConnected(activity.context)) {
				new AnswerListLoadTask(activity).execute(new String[0]);

				// 网络不正常
			} else {
				CommonCTQT.dismissQuietly(activity.loadingDialog);
				CommonUtil.showNoNetworkToast(activity.context);
			}
		} else {
			// The container is missing or still has zero size, so this reposts itself after
			// activity.layoutPollDelay; the polling stops only once the container has both a
			// nonzero width and a nonzero height.
			activity.handler.postDelayed(this, activity.layoutPollDelay);
		}
	}

}
