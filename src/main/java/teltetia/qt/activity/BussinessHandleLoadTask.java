/*
 * Background task that fetches the business list through ApiClient2. On the UI thread it dismisses
 * the loading view and replaces the activity's businessList with the result. An empty result keeps
 * the old list and shows a toast.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

final class BussinessHandleLoadTask extends AsyncTask
{
    final BussinessHandleActivity activity;

    BussinessHandleLoadTask(BussinessHandleActivity bussinesshandleactivity)
    {
        activity = bussinesshandleactivity;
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
            // The list is changed in place rather than replaced, and notifyDataSetChanged then
            // makes the adapter redraw from it.
            activity.businessList.clear();
            activity.businessList.addAll(list);
            activity.adapter.notifyDataSetChanged();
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
