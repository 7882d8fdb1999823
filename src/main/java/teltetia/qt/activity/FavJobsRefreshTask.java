/*
 * Shows cached favourites while the network request runs. onPostExecute hides the footer. A
 * non-empty cache replaces the list and dismisses the popup. An empty cache with no network waits
 * 500 ms, then dismisses the popup. An empty cache with the network up leaves the popup open.
 */
package teltetia.qt.activity;

import android.view.View;
import android.os.AsyncTask;

import java.util.List;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

/**
 * Fills the favourites list from loadCachedFavouriteJobs before or without the network page load.
 */
final class FavJobsRefreshTask extends AsyncTask {
    protected final Object doInBackground(Object aobj[])
    {
        return (new ApiClient2(activity.context)).loadCachedFavouriteJobs("1");
    }

    protected final void onPostExecute(Object obj)
    {
        obj = (List)obj;
        activity.footerLayout.setVisibility(View.GONE);
        if (((List) (obj)).size() > 0)
        {
            activity.favoriteJobs.clear();
            activity.favoriteJobs.addAll(((java.util.Collection) (obj)));
            // When the cache is empty and the network is up, the popup stays open here;
            // FavJobsLoadTask, started alongside, dismisses it.
            CommonCTQT.dismissQuietly(activity.loadingPopup);
        } else
        if (!CommonUtil.isNetworkConnected(activity.context))
        {
            try
            {
                // onPostExecute runs on the UI thread, so this pause holds that thread for 500 ms
                // before the popup closes.
                Thread.sleep(500L);
            }
            catch (InterruptedException interruptedexception)
            {
                interruptedexception.printStackTrace();
            }
            CommonCTQT.dismissQuietly(activity.loadingPopup);
        }
        activity.favoriteAdapter.notifyDataSetChanged();
    }

    protected final void onPreExecute()
    {
        if (activity.pageIndex != 1)
            activity.footerLayout.setVisibility(View.VISIBLE);
    }

    FavJobsRefreshTask(JobsFavActivity jobsfavactivity)
    {
        super();
        activity = jobsfavactivity;
    }

    final JobsFavActivity activity;
}
