/*
 * Fetches the hot-city list through ApiClient2 in the background and shows it in
 * CityListActivity's hotCityList, resizing the list view to fit its rows.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.adapter.AreaAdapter;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

final class HotCityLoadTask extends AsyncTask
{

    // 变量声明
    final CityListActivity activity;

    HotCityLoadTask(CityListActivity citylistactivity)
    {
        super();
        activity = citylistactivity;
    }

    protected final Object doInBackground(Object aobj[])
    {
        ApiClient2 apiclient2 = new ApiClient2(activity.context);
        return apiclient2.fetchHotCities();
    }

    protected final void onPostExecute(Object obj)
    {
        List list = (List) obj;
        CommonCTQT.dismissQuietly(activity.loadingDialog);
        // CityLoadTask also fills hotCityList, so whichever of the two finishes later sets the
        // adapter; each of them dismisses the same loading dialog.
        if (list.size() > 0)
        {
            AreaAdapter areaadapter = new AreaAdapter(activity.context, list, activity.hotCityList);
            activity.hotCityList.setAdapter(areaadapter);
            CommonUtil.setListViewHeightByChildren(activity.hotCityList);
        }
        else
        {
            // Unlike CityLoadTask, an empty result here shows a toast and keeps the previous
            // adapter.
            Toast.makeText(activity.context, "\u65E0\u70ED\u95E8\u57CE\u5E02", Toast.LENGTH_SHORT).show();
        }
    }

    protected final void onPreExecute()
    {
    }
}
