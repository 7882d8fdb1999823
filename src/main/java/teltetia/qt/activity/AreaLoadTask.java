/*
 * Fetches the areas under parent id "24" through ApiClient2 on a background thread. On the UI
 * thread it then fills FliterAreaActivity's three parallel arrays and binds them to its list
 * through AreaListAdapter. Index 0 of each array holds a fixed entry ahead of the fetched areas,
 * which is the layout AreaItemClick relies on when it reads a tapped position.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import java.util.List;

import teltetia.qt.net.ApiClient2;
import teltetia.qt.bean.AreaBean;

    final class AreaLoadTask extends AsyncTask {
        final FliterAreaActivity activity;

        AreaLoadTask(FliterAreaActivity activity) {
            this.activity = activity;
        }

        protected final void onPreExecute() {
        }

        protected final Object doInBackground(Object[] params) {
            ApiClient2 client = new ApiClient2(activity.context);
            // The fetched list becomes onPostExecute's result.
            List areas = client.fetchAreasByParent("24");
            return areas;
        }

        protected final void onPostExecute(Object result) {
            List areas = (List) result;
            // With no areas, the previous arrays and adapter stay in place.
            if (areas.size() > 0) {
                activity.areaNames = new String[areas.size() + 1];
                activity.areaIds = new String[areas.size() + 1];
                activity.areaExtras = new String[areas.size() + 1];
                activity.areaIds[0] = "不限";
                activity.areaExtras[0] = "0";
                activity.areaNames[0] = "0";

                // Example: two areas give arrays of length 3; areaIds[1..2] take the names,
                // areaNames[1..2] the ids, and areaExtras past index 0 stays null.
                for (int i = 1; i <= areas.size(); ++i) {
                    activity.areaIds[i] = ((AreaBean) areas.get(i - 1)).getAreaName();
                    activity.areaNames[i] = ((AreaBean) areas.get(i - 1)).getAreaId();
                }

                AreaListAdapter adapter = new AreaListAdapter(activity, activity.context, activity.areaIds);
                activity.listView.setAdapter(adapter);
            }
        }
    }
