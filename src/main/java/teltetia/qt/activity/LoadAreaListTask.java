/*
 * Reads the area list from the local cache off the UI thread, then on the UI thread fills the
 * activity's parallel cities (names) and provinces (ids) arrays and sets a new AreaListAdapter2
 * over the names.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import java.util.List;

import teltetia.qt.bean.AreaBean;
import teltetia.qt.net.ApiClient2;

final class LoadAreaListTask extends AsyncTask {

	LoadAreaListTask(MyAreaActivity myAreaActivity) {
		this.activity = myAreaActivity;
	}

	protected final Object doInBackground(Object params[]) {
		ApiClient2 client = new ApiClient2(activity.context);
		return client.fetchAreasFromCache();
	}

	protected final void onPostExecute(Object obj) {
		List areas = (List) obj;
		// An empty list leaves the arrays and the list's current adapter untouched.
		if (areas.size() > 0) {
			activity.provinces = new String[areas.size()];

			activity.cities = new String[areas.size()];

			// districts is sized to match but left with all null entries here.
			activity.districts = new String[areas.size()];
			for (int i = 0; i < areas.size(); i++) {
				activity.cities[i] = ((AreaBean) areas.get(i)).getAreaName();
				// Index i of cities and provinces refers to the same area, which
				// AreaItemClickListener relies on.
				activity.provinces[i] = ((AreaBean) areas.get(i)).getAreaId();
			}
			AreaListAdapter2 adapter = new AreaListAdapter2(activity, activity.context,
					activity.cities);
			activity.areaListView.setAdapter(adapter);
		}
	}

	protected final void onPreExecute() {
	}

	final MyAreaActivity activity;
}
