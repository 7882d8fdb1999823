/*
 * Fetches a page of nearby townsmen from the server, using the activity's pageIndex and pageSize,
 * and appends them to townsmen. TownsmanSyncTask starts it when its own load is empty. Offline,
 * doInBackground returns an empty list and makes no request.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

final class TownsmanListTask extends AsyncTask {
	final PhoneBookFellowsActivity activity;
	
	TownsmanListTask(PhoneBookFellowsActivity activity) {
		this.activity = activity;
	}

	protected final Object doInBackground(Object... args) {
		if (!CommonUtil.isNetworkConnected(activity.context)) return new ArrayList();
		ApiClient2 client = new ApiClient2(activity.context);
		List townsmens = client.fetchNearbyTownsmen("5", String.valueOf(activity.pageIndex),
				String.valueOf(activity.pageSize), "", "", "", "");
		return townsmens;
	}

	protected final void onPostExecute(Object result) {
		List townsmans = (List) result;
		if ((null != townsmans) && (townsmans.size() > 0)) {
			activity.townsmen.addAll(townsmans);
			activity.adapter.notifyDataSetChanged();
			try {
				// Unlike the phone-book tasks, this task clears the footer and loading state only
				// when rows arrived.
				if (activity.loading) {
					activity.footerView.setVisibility(View.GONE);
					activity.finishLoading();
				}
			} catch (Exception e) {
                e.printStackTrace();
            }
		}
        // Whenever exactly one entry remains, it is removed and the joined header disappears: 1
        // townsman and 3 contacts go from 4 rows to 3.
        if (activity.townsmen.size() == 1) {
            activity.townsmen.remove(0);
            activity.adapter.notifyDataSetChanged();
        }
	}

}
