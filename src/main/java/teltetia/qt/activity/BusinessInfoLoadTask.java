/*
 * Background task that fetches the business list through ApiClient2. On the UI thread it dismisses
 * the loading view, then shows the first entry on the activity, or a toast when the list is empty.
 * Parameters passed to execute are ignored.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.bean.BusinessBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

final class BusinessInfoLoadTask extends AsyncTask
{
    final BusinessInfoActivity activity;

    BusinessInfoLoadTask(BusinessInfoActivity businessinfoactivity)
    {
        activity = businessinfoactivity;
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        return (new ApiClient2(activity.context)).fetchBusinesses();
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        List list = (List)obj;
        CommonCTQT.dismissQuietly(activity.loadingView);
        if(list.size() > 0)
        {
            // Only the first business is shown; any later entries are dropped.
            activity.business = (BusinessBean)list.get(0);
            activity.showBusinessInfo();
        } else
        {
            Toast.makeText(activity.context, "\u6CA1\u6709\u4E1A\u52A1\u529E\u7406\u6570\u636E", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected final void onPreExecute()
    {
    }
}
