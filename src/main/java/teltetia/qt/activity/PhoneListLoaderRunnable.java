package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.R;
import teltetia.qt.view.LoadingDialog;

/**
 * Same wait-for-layout pattern as FavListLoaderRunnable, here for the call records.
 */
final class PhoneListLoaderRunnable
    implements Runnable
{
    public final void run()
    {
        View view = activity.findViewById(R.id.parent);
        // retry until the anchor view has been laid out
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0)
        {
            // Re-posts itself with layoutPollDelay as the delay in milliseconds, with no retry limit in
            // this code.
            activity.handler.postDelayed(this, activity.layoutPollDelay);
            return;
        } else
        {
            activity.loadingPopup = new LoadingDialog(activity.context, activity.findViewById(R.id.parent), "加载中...");
            (new PhoneRecordsLoadTask(activity)).execute(new String[0]);
            return;
        }
    }

    PhoneListLoaderRunnable(JobsPhoneActivity jobsphoneactivity)
    {
        activity = jobsphoneactivity;
    }

    final JobsPhoneActivity activity;
}
