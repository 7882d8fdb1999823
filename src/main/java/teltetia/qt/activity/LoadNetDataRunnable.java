/*
 * Second step of the profile load, run on its own thread when no local profile exists: fetches the
 * user's profile from the network using the userId saved in the "user_info" preferences, then
 * posts a NetDataResultRunnable to the UI thread.
 */
package teltetia.qt.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import teltetia.qt.bean.Townsman;
import teltetia.qt.net.ApiClient2;

final class LoadNetDataRunnable implements Runnable {

	LoadNetDataRunnable(LocalDataResultRunnable localdataresultrunnable) {
		localResult = localdataresultrunnable;
	}

	public final void run() {

		SharedPreferences preferences = localResult.loader.activity.context
				.getSharedPreferences("user_info", Context.MODE_PRIVATE);
		// Falls back to an empty string if no userId has been saved.
		final String USERID = preferences.getString("userId", "");
		ApiClient2 client = new ApiClient2(localResult.loader.activity.context);
		Log.i("zhongshanqun", "loddata net");
		Townsman townsman = client.fetchOwnProfile(USERID);
		localResult.loader.activity.runOnUiThread(new NetDataResultRunnable(this, townsman));
	}

	final LocalDataResultRunnable localResult;
}
