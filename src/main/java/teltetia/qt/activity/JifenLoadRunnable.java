/*
 * Polls until the points screen's parent view has been laid out, then shows a loading dialog. If a
 * network is connected it runs LoadPointsTask, which dismisses the dialog when it ends. Offline,
 * it dismisses the dialog itself and shows a no-network toast.
 */
package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.R;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;

final class JifenLoadRunnable implements Runnable {
	
	final JifenActivity activity;
	
	JifenLoadRunnable(JifenActivity jifenActivity) {
		activity = jifenActivity;
	}

	@Override
	public final void run() {
		// A null view, or a width or height of zero, means layout is not done.
		View localView = activity.findViewById(R.id.parent);
		
		if ((localView != null) && (localView.getWidth() > 0)
				&& (localView.getHeight() > 0)) {
			activity.loadingDialog = new LoadingDialog(activity.context,
					activity.findViewById(R.id.parent), "加载中...");
			if (CommonUtil.isNetworkConnected(activity.context)) {
				new LoadPointsTask(activity).execute(new String[0]);
				return;
			} else {
				CommonCTQT.dismissQuietly(activity.loadingDialog);
				CommonUtil.showNoNetworkToast(activity.context);
				return;
			}
		} else {
			// Retries after activity.layoutPollDelay milliseconds, with no limit.
			activity.handler.postDelayed(this, activity.layoutPollDelay);
			return;
		}
	}
}
