/*
 * Fetches one page of favourite jobs with ApiClient2.fetchFavouriteJobs and merges it into
 * JobsFavActivity's list. onPreExecute shows the footer when a later page is loading.
 * onPostExecute hides the footer, dismisses the loading popup and refreshes the adapter: page 1
 * replaces the list, later pages append to it, and an empty page 1 clears the list and shows a
 * toast.
 */
package teltetia.qt.activity;

import android.view.View;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

final class FavJobsLoadTask extends AsyncTask {
    protected final Object doInBackground(Object aobj[])
    {
        // params[0] is the page index and params[1] the page size, as strings, in the order
        // FavListLoaderRunnable passes them.
        String[] params = (String[])aobj;
        return (new ApiClient2(activity.context)).fetchFavouriteJobs(params[0], params[1]);
    }

    protected final void onPostExecute(Object obj)
    {
        obj = (List)obj;
        CommonCTQT.dismissQuietly(activity.loadingPopup);
        activity.footerLayout.setVisibility(View.GONE);
        // Example: pageIndex 1 with 5 results clears the list and adds 5; pageIndex 1 with 0
        // results clears it and toasts; pageIndex 3 with 0 results matches no branch, so the list
        // is unchanged and only the adapter is notified.
        if (((List) (obj)).size() > 0 && activity.pageIndex == 1)
        {
            activity.favoriteJobs.clear();
            activity.favoriteJobs.addAll(((java.util.Collection) (obj)));
            activity.resetFooterView();
        } else
        if (activity.pageIndex == 1)
        {
            activity.favoriteJobs.clear();
            Toast.makeText(activity.context, "无收藏记录", Toast.LENGTH_SHORT).show();
        } else
        if (((List) (obj)).size() > 0)
        {
            activity.favoriteJobs.addAll(((java.util.Collection) (obj)));
            activity.resetFooterView();
        }
        activity.favoriteAdapter.notifyDataSetChanged();
    }

    protected final void onPreExecute()
    {
        if (activity.pageIndex != 1)
            activity.footerLayout.setVisibility(View.VISIBLE);
    }

    FavJobsLoadTask(JobsFavActivity jobsfavactivity)
    {
        super();
        activity = jobsfavactivity;
    }

    final JobsFavActivity activity;
}
