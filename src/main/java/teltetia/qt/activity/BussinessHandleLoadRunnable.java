/*
 * Runnable that waits until the business-handle screen's parent view has a size, then creates the
 * loading view and starts loading. The cached list is always loaded, and the fresh list is loaded
 * as well when the network is connected.
 */
package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.R;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;

final class BussinessHandleLoadRunnable
    implements Runnable
{
    final BussinessHandleActivity activity;

    BussinessHandleLoadRunnable(BussinessHandleActivity bussinesshandleactivity)
    {
        activity = bussinesshandleactivity;
    }

    @Override
    public final void run()
    {
        View view = activity.findViewById(R.id.parent);
        // Wait until the anchor view has been laid out before showing the loading view
        if(view != null && view.getWidth() > 0 && view.getHeight() > 0)
        {
            activity.loadingView = new LoadingDialog(activity.context, activity.findViewById(R.id.parent), "\u52A0\u8F7D\u4E2D...");
            // Both tasks refill the same businessList and dismiss the same loading view, so a
            // later non-empty result replaces an earlier one. Offline, only the cached list can
            // fill the screen.
            if(CommonUtil.isNetworkConnected(activity.context))
            {
                (new BussinessHandleRefreshTask(activity)).execute(new String[0]);
                (new BussinessHandleLoadTask(activity)).execute(new String[0]);
            } else
            {
                (new BussinessHandleRefreshTask(activity)).execute(new String[0]);
                CommonUtil.showNoNetworkToast(activity.context);
            }
        } else
        {
            // Not laid out yet, so it re-posts itself after activity.layoutPollDelay milliseconds.
            activity.handler.postDelayed(this, activity.layoutPollDelay);
        }
    }
}
