/*
 * Sends WelcomeActivity.coordinates to the server through ApiClient2.startLocationUpdate;
 * NickNameSubmitTask runs it on a separate thread after a successful registration.
 */
package teltetia.qt.activity;

import teltetia.qt.net.ApiClient2;

final class NickNameSubmitRunnable implements Runnable {

	private NickNameSubmitTask parent;
	
	NickNameSubmitRunnable(NickNameSubmitTask parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		ApiClient2 api = new ApiClient2(parent.activity.context);
		api.startLocationUpdate(WelcomeActivity.coordinates);
	}

}
