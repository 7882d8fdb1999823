package teltetia.qt.activity;

import teltetia.qt.commond.CommonUtil;

/**
 * Runs on its own thread for a stored login: when online, records this SIM's login again.
 */
final class LoginCheckRunnable implements Runnable {
	final FriendDuihuaActivity activity;

	LoginCheckRunnable(FriendDuihuaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (CommonUtil.isNetworkConnected(activity.context)) {
			new SyncRunnable(activity).run();
		}
	}
}
