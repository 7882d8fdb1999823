/*
 * Sends WelcomeActivity.coordinates through ApiClient2.startLocationUpdate; RegisterCompleteTask
 * runs it on its own thread once registration succeeds.
 */
package teltetia.qt.activity;

import teltetia.qt.net.ApiClient2;

final class RegisterCompleteSyncRunnable implements Runnable {

	private RegisterCompleteTask parent;

	RegisterCompleteSyncRunnable(RegisterCompleteTask parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		ApiClient2 api = new ApiClient2(parent.activity.context);
		api.startLocationUpdate(WelcomeActivity.coordinates);
	}

}
