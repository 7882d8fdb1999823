package teltetia.qt.activity;

import teltetia.qt.view.LoadingDialog;

/**
 * Waits until the list is laid out, then shows the loading dialog over it and reads the phone
 * book.
 */
final class SearchLoadRunnable implements Runnable {
	final ChooseFriendsToShareActivity_Search activity;

	SearchLoadRunnable(ChooseFriendsToShareActivity_Search activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.listView.getWidth() <= 0 || activity.listView.getHeight() <= 0) {
			activity.mHandler.postDelayed(this, activity.layoutPollDelay);
			return;
		}
		activity.loadingDialog = new LoadingDialog(activity.mContext, activity.listView, "加载中...");
		((ContactQueryHandler) activity.mQueryHandler).startQuery();
	}
}
