/*
 * Fetches the areas under parent id "24" in the background, then on the UI thread fills the
 * activity's parallel names and ids arrays and shows the names through a new AreaListAdapter2.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import java.util.List;

import teltetia.qt.bean.AreaBean;
import teltetia.qt.net.ApiClient2;

final class LoadProvinceTask extends AsyncTask {

	LoadProvinceTask(MyAreaActivity myAreaActivity) {
		this.activity = myAreaActivity;
	}

	protected final Object doInBackground(Object params[]) {
		ApiClient2 client = new ApiClient2(activity.context);
		return client.fetchAreasByParent("24");
	}

	protected final void onPostExecute(Object obj) {
		List areas = (List) obj;

		// Same UI step as LoadAreaListTask; only the data source differs. An empty list changes
		// nothing.
		if (areas.size() > 0) {
			activity.provinces = new String[areas.size()];

			activity.cities = new String[areas.size()];

			activity.districts = new String[areas.size()];
			for (int i = 0; i < areas.size(); i++) {
				activity.cities[i] = ((AreaBean) areas.get(i)).getAreaName();
				// Index i of cities and provinces must stay aligned, since AreaItemClickListener
				// reads both by row position.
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
