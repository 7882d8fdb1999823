/*
 * Background task that reads the cached business list through ApiClient2. On the UI thread it
 * dismisses the loading view and fills businessList when the cache is non-empty. Unlike the load
 * task it shows no toast, so an empty cache changes nothing on screen.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import java.util.List;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

final class BussinessHandleRefreshTask extends AsyncTask
{
    final BussinessHandleActivity activity;

    BussinessHandleRefreshTask(BussinessHandleActivity bussinesshandleactivity)
    {
        activity = bussinesshandleactivity;
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        return (new ApiClient2(activity.context)).fetchCachedBusinesses();
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        List list = (List)obj;
        CommonCTQT.dismissQuietly(activity.loadingView);
        if(list.size() > 0)
        {
            activity.businessList.clear();
            activity.businessList.addAll(list);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected final void onPreExecute()
    {
    }
}
