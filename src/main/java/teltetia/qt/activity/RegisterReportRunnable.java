/*
 * Reports the app install through ApiClient2 for RegisterActivity, passing its activity field and
 * that object's runtime class name.
 */
package teltetia.qt.activity;

import teltetia.qt.net.ApiClient2;

final class RegisterReportRunnable implements Runnable {
    final RegisterActivity activity;

    RegisterReportRunnable(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

	@Override
	public final void run() {
		ApiClient2 apiClient = new ApiClient2(activity.activity);
		apiClient.reportAppInstall(activity.activity,
				activity.activity.getClass().getName());
	}
}
