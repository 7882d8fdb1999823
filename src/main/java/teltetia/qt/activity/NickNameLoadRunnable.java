/*
 * Reports the app install to the server through ApiClient2, passing the nickname activity's
 * context, cast to Activity, along with that context's class name.
 */
package teltetia.qt.activity;

import android.app.Activity;

import teltetia.qt.net.ApiClient2;

final class NickNameLoadRunnable implements Runnable {

	private RegisterNickNameActivity activity;
	
	NickNameLoadRunnable(RegisterNickNameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		ApiClient2 api2 = new ApiClient2(activity.context);
		api2.reportAppInstall((Activity) activity.context, activity.context.getClass().getName());
	}

}
