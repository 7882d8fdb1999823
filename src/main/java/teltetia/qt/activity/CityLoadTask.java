/*
 * Reads the local area list through ApiClient2 in the background and shows it in hotCityList of
 * CityListActivity, sizing the list view to its children.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import java.util.List;

import teltetia.qt.adapter.AreaAdapter;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

final class CityLoadTask extends AsyncTask
{

    // 变量声明
    final CityListActivity activity;

    CityLoadTask(CityListActivity citylistactivity)
    {
        super();
        activity = citylistactivity;
    }

    protected final Object doInBackground(Object aobj[])
    {
        ApiClient2 apiclient2 = new ApiClient2(activity.context);
        return apiclient2.fetchLocalAreas();
    }

    protected final void onPostExecute(Object obj)
    {
        List list = (List) obj;
        CommonCTQT.dismissQuietly(activity.loadingDialog);
        // An empty list leaves hotCityList's current adapter in place and shows no message, unlike
        // HotCityLoadTask.
        if (list.size() > 0)
        {
            AreaAdapter areaadapter = new AreaAdapter(activity.context, list, activity.hotCityList);
            activity.hotCityList.setAdapter(areaadapter);
            // Recomputes the list view's height from its rows after the adapter is set, so this
            // call has to follow setAdapter.
            CommonUtil.setListViewHeightByChildren(activity.hotCityList);
        }
    }

    protected final void onPreExecute()
    {
    }
}
