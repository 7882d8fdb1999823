/*
 * Sets WelcomeActivity's auto-login flag, then logs in by phone with the line number, SIM serial
 * and IMSI that UserPrefsLoadTask stores on the activity.
 */
package teltetia.qt.activity;

import teltetia.qt.net.ApiClient2;

final class SyncRunnable implements Runnable {

	final FriendDuihuaActivity activity;
	

	SyncRunnable(FriendDuihuaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		WelcomeActivity.autoLoggedIn = true;
		new ApiClient2(this.activity.context)
				.loginByPhone(this.activity.lineNumber, this.activity.simSerial, this.activity.imsi);
	}
}
