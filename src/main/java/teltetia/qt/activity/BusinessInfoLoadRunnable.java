package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.R;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;

/**
 * Polls until the anchor view has a nonzero size, then builds the loading dialog over it and
 * starts the load if online.
 */
final class BusinessInfoLoadRunnable
    implements Runnable
{
    final BusinessInfoActivity activity;

    BusinessInfoLoadRunnable(BusinessInfoActivity businessinfoactivity)
    {
        activity = businessinfoactivity;
    }

    @Override
    public final void run()
    {
        View view = activity.findViewById(R.id.parent);
        // Wait until the anchor view has been laid out before showing the loading view
        if(view != null && view.getWidth() > 0 && view.getHeight() > 0)
        {
            activity.loadingView = new LoadingDialog(activity.context, activity.findViewById(R.id.parent), "\u52A0\u8F7D\u4E2D...");
            if(CommonUtil.isNetworkConnected(activity.context))
            {
                (new BusinessInfoLoadTask(activity)).execute(new String[0]);
            } else
            {
                CommonUtil.showNoNetworkToast(activity.context);
            }
        } else
        {
            // Not laid out yet, so it re-posts itself with activity.layoutPollDelay as the delay in
            // milliseconds.
            activity.handler.postDelayed(this, activity.layoutPollDelay);
        }
    }
}
