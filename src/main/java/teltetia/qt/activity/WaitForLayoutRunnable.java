package teltetia.qt.activity;

import teltetia.qt.view.LoadingDialog;

/**
 * Waits until the townsman list has been laid out, then shows the loading popup over it and
 * starts loading the friends and townsmen to share with.
 */
final class WaitForLayoutRunnable implements Runnable {
	private final ShareWithMessageActivity activity;

	WaitForLayoutRunnable(ShareWithMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.listView.getWidth() <= 0 || activity.listView.getHeight() <= 0) {
			activity.handler.postDelayed(this, activity.initialDelay);
			return;
		}
		activity.loadingDialog = new LoadingDialog(activity.context, activity.listView, "加载中...");
		new LoadTownsmenTask2(activity).execute(new String[0]);
	}
}
