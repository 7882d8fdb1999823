/*
 * Loads areas from ApiClient2's cache on a background thread. Then, on the UI thread, it fills
 * three parallel arrays on FliterAreaActivity and shows one of them through an AreaListAdapter.
 * Index 0 of each array holds a fixed entry, so list row n shows the area at index n-1.
 * AreaItemClick later reads the same arrays by the tapped row position.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import java.util.List;

import teltetia.qt.net.ApiClient2;
import teltetia.qt.bean.AreaBean;

    final class AllAreaLoadTask extends AsyncTask {
        final FliterAreaActivity activity;

        AllAreaLoadTask(FliterAreaActivity activity) {
            this.activity = activity;
        }

        protected final void onPreExecute() {
        }

        /**
         * Runs off the UI thread; the returned list reaches onPostExecute as result.
         */
        protected final Object doInBackground(Object[] params) {
            ApiClient2 client = new ApiClient2(activity.context);
            List areas = client.fetchAreasFromCache();
            return areas;
        }

        protected final void onPostExecute(Object result) {
            List areas = (List) result;
            // An empty list leaves the activity's arrays and adapter as they were.
            if (areas.size() > 0) {
                activity.areaNames = new String[areas.size() + 1];
                activity.areaIds = new String[areas.size() + 1];
                activity.areaExtras = new String[areas.size() + 1];
                activity.areaIds[0] = "不限";
                activity.areaExtras[0] = "0";
                activity.areaNames[0] = "0";

                // Example: three areas give arrays of length 4, with areas.get(0) at index 1 and
                // areas.get(2) at index 3; areaIds takes each bean's name and areaNames its id.
                for (int i = 1; i <= areas.size(); ++i) {
                    activity.areaIds[i] = ((AreaBean) areas.get(i - 1)).getAreaName();
                    activity.areaNames[i] = ((AreaBean) areas.get(i - 1)).getAreaId();
                }

                AreaListAdapter adapter = new AreaListAdapter(activity, activity.context, activity.areaIds);
                activity.listView.setAdapter(adapter);
            }
        }
    }
