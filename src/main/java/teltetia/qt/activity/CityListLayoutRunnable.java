/*
 * Runs on the activity's handler until the parent view of CityListActivity has been laid out. It
 * then creates the loading dialog over that view and starts the area loads.
 */
package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.R;

final class CityListLayoutRunnable implements Runnable
{

    // 变量声明
    final CityListActivity activity;

    CityListLayoutRunnable(CityListActivity citylistactivity)
    {
        activity = citylistactivity;
    }

    public final void run()
    {
        View view = activity.findViewById(teltetia.qt.R.id.parent);
        // Before layout the view reports zero size, so the runnable re-posts itself after
        // activity.delay and checks again.
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0)
        {
            activity.loadingDialog = new LoadingDialog(activity.context, activity.findViewById(teltetia.qt.R.id.parent), "\u52A0\u8F7D\u4E2D...");
            if (CommonUtil.isNetworkConnected(activity.context))
            {
                new CityLoadTask(activity).execute(new String[0]);
                new HotCityLoadTask(activity).execute(new String[0]);
            }
            else
            {
                // Offline, only the local area list loads and the no-network toast appears;
                // online, HotCityLoadTask also runs.
                new CityLoadTask(activity).execute(new String[0]);
                CommonUtil.showNoNetworkToast(activity.context);
            }
        }
        else
        {
            activity.handler.postDelayed(this, activity.delay);
        }
    }
}
