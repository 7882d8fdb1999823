/*
 * Reports the app install to the server through ApiClient2, using the verify activity's activity
 * field as the context and that object's class name.
 */
package teltetia.qt.activity;

import teltetia.qt.net.ApiClient2;

final class VerifyActivityRunnable implements Runnable {

	private RegisterVerifyActivity activity;

	VerifyActivityRunnable(RegisterVerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ApiClient2 api2 = new ApiClient2(activity.activity);
		api2.reportAppInstall(activity.activity, activity.activity.getClass().getName());
	}

}
