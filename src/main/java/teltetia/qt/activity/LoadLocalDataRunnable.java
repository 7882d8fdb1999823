/*
 * Loads the user's own profile from local storage on a background thread, then posts a
 * LocalDataResultRunnable to the UI thread with the result, which that runnable treats as missing
 * when null.
 */
package teltetia.qt.activity;

import android.util.Log;

import teltetia.qt.bean.Townsman;
import teltetia.qt.net.ApiClient2;

final class LoadLocalDataRunnable implements Runnable {

	LoadLocalDataRunnable(MyFutureActivity myfutureactivity) {
		activity = myfutureactivity;
	}

	public final void run() {

		ApiClient2 client = new ApiClient2(activity.context);
		Log.i("zhongshanqun", "loddata local");
		final Townsman townsman = client.fetchSelfProfile();
		activity.runOnUiThread(new LocalDataResultRunnable(this, townsman));
	}

	final MyFutureActivity activity;
}
