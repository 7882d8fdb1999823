/*
 * AsyncTask that syncs data through ApiClient2 and, on success, opens ChooseCityActivity from
 * RegisterCompleteActivity. doInBackground runs syncLocalData, then syncRemote, and returns the
 * remote result. onPostExecute runs on the UI thread and shows a toast with the outcome. On
 * success it also records loading=1 in versionPrefs before starting the city screen with
 * register=registercomplete.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import teltetia.qt.net.ApiClient2;

/**
 * 异步加载信息
 */
final class LoadDataTask extends AsyncTask {
    final RegisterCompleteActivity activity;

    LoadDataTask(RegisterCompleteActivity registercompleteactivity) {
        activity = registercompleteactivity;
    }

    protected final Object doInBackground(Object[] params) {
		ApiClient2 ClientMap = new ApiClient2(this.activity.context);
		// The local sync runs first, but only the remote sync's result decides success.
		ClientMap.syncLocalData();
		Boolean isFin = Boolean.valueOf(ClientMap.syncRemote());
		return isFin;
	}

    protected final void onPostExecute(Object result) {
		// Never null here, since doInBackground boxes a primitive with Boolean.valueOf.
		Boolean isFinish = (Boolean) result;
		if (isFinish.booleanValue()) {
			Toast.makeText(this.activity.context, "加载数据成功", Toast.LENGTH_SHORT).show();
			SharedPreferences.Editor localEditor = this.activity.versionPrefs
					.edit();
			// The flag is written with commit, which finishes the write before the city screen
			// starts.
			localEditor.putString("loading", "1");
			localEditor.commit();

			Intent chooseCityInt = new Intent(this.activity.context,
					ChooseCityActivity.class);
			Bundle Bundle = new Bundle();
			Bundle.putString("register","registercomplete");
			chooseCityInt.putExtras(Bundle);
			chooseCityInt.putExtras(Bundle);
			this.activity.startActivity(chooseCityInt);
		} else {
			Toast.makeText(this.activity.context, "加载数据失败", Toast.LENGTH_SHORT).show();
		}
	}

    /**
     * Left empty, so no progress UI is shown while syncing.
     */
    protected final void onPreExecute() {
	}
}
