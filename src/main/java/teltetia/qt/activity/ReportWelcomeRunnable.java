package teltetia.qt.activity;

import teltetia.qt.net.ApiClient2;

final class ReportWelcomeRunnable implements Runnable {
    final RegisterTask parent;

    ReportWelcomeRunnable(RegisterTask registertask) {
        parent = registertask;
    }

	/**
	 * Runs off the UI thread after registration succeeds, using the static WelcomeActivity.coordinates.
	 */
	@Override
	public final void run() {
		ApiClient2 ClientMap = new ApiClient2(parent.activity.activity);
		ClientMap.startLocationUpdate(WelcomeActivity.coordinates);
	}
}
