package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.R;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;

/**
 * Waits until the screen has been laid out, then shows the loading popup over it and loads the
 * user's questions.
 */
final class AnswerListLayoutWaiter implements Runnable {
	private final AnswerListMyActivity activity;

	AnswerListLayoutWaiter(AnswerListMyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		View container = activity.findViewById(R.id.container);
		if (container == null || container.getWidth() <= 0 || container.getHeight() <= 0) {
			activity.handler.postDelayed(this, activity.layoutPollDelay);
			return;
		}
		activity.loadingDialog = new LoadingDialog(activity.context, container, "加载中...");
		if (CommonUtil.isNetworkConnected(activity.context)) {
			new AnswerListLoadTask2(activity).execute(new String[0]);
		} else {
			CommonCTQT.dismissQuietly(activity.loadingDialog);
			CommonUtil.showNoNetworkToast(activity.context);
		}
	}
}
