package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.R;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;

/**
 * Waits for the anchor view to be laid out, then opens the loading popup and starts loading the
 * favourites.
 */
final class FavListLoaderRunnable
    implements Runnable
{
    public final void run()
    {
        View view = activity.findViewById(R.id.parent);
        // retry until the anchor view has been laid out
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0)
        {
            // Re-posts itself with layoutPollDelay as the delay in milliseconds. This code sets no limit
            // on how many times it retries.
            activity.handler.postDelayed(this, activity.layoutPollDelay);
            return;
        }
        // Built only after layout, because the popup is anchored to this view.
        activity.loadingPopup = new LoadingDialog(activity.context, activity.findViewById(R.id.parent), "加载中...");
        if (CommonUtil.isNetworkConnected(activity.context))
        {
            String pageIndex = String.valueOf(activity.pageIndex);
            String s = String.valueOf(activity.pageSize);
            (new FavJobsRefreshTask(activity)).execute(new String[0]);
            (new FavJobsLoadTask(activity)).execute(new String[] {
                pageIndex, s
            });
            return;
        } else
        {
            (new FavJobsRefreshTask(activity)).execute(new String[0]);
            return;
        }
    }

    FavListLoaderRunnable(JobsFavActivity jobsfavactivity)
    {
        activity = jobsfavactivity;
    }

    final JobsFavActivity activity;
}
