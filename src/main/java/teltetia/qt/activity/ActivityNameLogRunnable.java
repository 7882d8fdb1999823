package teltetia.qt.activity;

import teltetia.qt.net.ApiClient2;

/**
 * Reports the opening of the guide page under its class name.
 */
final class ActivityNameLogRunnable implements Runnable {
	final FristFanActivity activity;

	ActivityNameLogRunnable(FristFanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		new ApiClient2(activity.activity).reportAppInstall(activity.activity, activity.activity.getClass().getName());
	}
}
