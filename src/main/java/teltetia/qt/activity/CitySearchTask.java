/*
 * Searches areas by the text typed in CityListActivity and shows the matches in its search result
 * list. onPreExecute opens a loading dialog on the UI thread, doInBackground reads and encodes the
 * text and queries ApiClient2, and onPostExecute closes the dialog. It then either swaps the
 * hot-city title for the result layout or shows a no-result toast.
 */
package teltetia.qt.activity;

import android.view.View;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.adapter.AreaAdapter;
import teltetia.qt.bean.AreaBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.R;

final class CitySearchTask extends AsyncTask
{

    // 变量声明
    final CityListActivity activity;

    CitySearchTask(CityListActivity citylistactivity)
    {
        super();
        activity = citylistactivity;
    }

    private List<AreaBean> searchCities()
    {
        List list = null;
        ApiClient2 apiclient2 = new ApiClient2(activity.context);
        String s;
        try
        {
            // Spaces become %20 after trimming, so "  new town " is sent as "new%20town"; other
            // characters are left unencoded.
            s = activity.searchInput.getText().toString().trim().replace(" ", "%20");
        }
        catch (Exception exception)
        {
            // If reading the text throws, the search runs with an empty string.
            s = "";
        }
        list = ApiClient2.fetchAreas(s);
        return list;
    }
    
    protected final Object doInBackground(Object aobj[])
    {
        return searchCities();
    }

    // onPostExecute方法
    protected final void onPostExecute(Object obj)
    {
        List list = (List) obj;
        CommonCTQT.dismissQuietly(activity.loadingDialog);
        // The hot-city title is hidden only when results exist; an empty result leaves the layout
        // as it was.
        if (list.size() > 0)
        {
            activity.hotCityTitle.setVisibility(View.GONE);
            activity.searchResultLayout.setVisibility(View.VISIBLE);
            AreaAdapter areaadapter = new AreaAdapter(activity.context, list, activity.searchResultList);
            activity.searchResultList.setAdapter(areaadapter);
            CommonUtil.setListViewHeightByChildren(activity.searchResultList);
        }
        else
        {
            Toast.makeText(activity.context, "\u65E0\u641C\u7D22\u7ED3\u679C", Toast.LENGTH_SHORT).show();
        }
    }

    // onPreExecute方法
    protected final void onPreExecute()
    {
        activity.loadingDialog = new LoadingDialog(activity.context, activity.findViewById(teltetia.qt.R.id.parent), "\u52A0\u8F7D\u4E2D...");
    }
}
