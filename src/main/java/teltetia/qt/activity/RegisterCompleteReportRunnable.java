/*
 * Reports the app install through ApiClient2, passing the activity's context cast to Activity and
 * the runtime class name of that context; the cast needs the context to be an Activity.
 */
package teltetia.qt.activity;

import android.app.Activity;

import teltetia.qt.net.ApiClient2;

final class RegisterCompleteReportRunnable implements Runnable {
	final RegisterCompleteActivity activity;
	
	RegisterCompleteReportRunnable(RegisterCompleteActivity registercompleteactivity) {
		activity = registercompleteactivity;
	}

	@Override
	public final void run() {
		ApiClient2 apiClient = new ApiClient2(activity.context);
		apiClient.reportAppInstall((Activity)activity.context, activity.context.getClass().getName());
	}
}
