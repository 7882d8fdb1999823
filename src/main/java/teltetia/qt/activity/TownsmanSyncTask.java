/*
 * Fills townsmen from ApiClient2.loadCachedUserList and then starts PhoneBookSyncTask every time,
 * whether or not rows came back. An empty result, including the empty list returned when offline,
 * first starts TownsmanListTask. PhoneBookSyncTask is started without waiting for TownsmanListTask
 * to finish.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

final class TownsmanSyncTask extends AsyncTask {
	final PhoneBookFellowsActivity activity;

	TownsmanSyncTask(PhoneBookFellowsActivity activity) {
		this.activity = activity;
	}

	protected final Object doInBackground(Object... args) {
		if (!CommonUtil.isNetworkConnected(activity.context))
			return new ArrayList();

		ApiClient2 client = new ApiClient2(activity.context);
		List townsmen = client.loadCachedUserList("5", "1");

		return townsmen;
	}

	protected final void onPostExecute(Object result) {
		List townsmans = (List) result;
		if ((null != townsmans) && (townsmans.size() > 0)) {
			activity.townsmen.addAll(townsmans);
			activity.adapter.notifyDataSetChanged();
			try {
				if (activity.loading) {
					activity.footerView.setVisibility(View.GONE);
					activity.finishLoading();
				}
			} catch (Exception e) {
                e.printStackTrace();
            }
		} else {
			new TownsmanListTask(activity).execute(new String[0]);
		}
		new PhoneBookSyncTask(activity).execute(new String[0]);
	}
}
