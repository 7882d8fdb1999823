/*
 * Polls until the parent view has been laid out with a nonzero size, then shows a loading dialog
 * over it and starts the loads. Online it runs both the local app task and the recommendation
 * task; offline it runs only the local task and shows a no-network toast.
 */
package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.R;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;

// 等待布局完成后加载应用数据
final class AppTypeListLayoutRunnable implements Runnable {
    final AppTypeListActivity activity;

    AppTypeListLayoutRunnable(AppTypeListActivity appTypeListActivity) {
        activity = appTypeListActivity;
    }

    public void run() {
        View view2 = activity.findViewById(R.id.parent);
        // A width or height of 0 means layout has not happened yet, so the runnable reposts itself
        // on the activity's handler and tries again.
        if (view2 != null && view2.getWidth() > 0 && view2.getHeight() > 0) {
            activity.loadingView = new LoadingDialog(
                    activity.context,
                    activity.findViewById(R.id.parent), "\u52a0\u8f7d\u4e2d...");
            if (CommonUtil.isNetworkConnected(activity.context)) {
                new AppTypeListLoadTask(activity).execute(new String[0]);
                new AppTypeListRecommendTask(activity).execute(new String[0]);
            } else {
                new AppTypeListLoadTask(activity).execute(new String[0]);
                CommonUtil.showNoNetworkToast(activity.context);
            }
        } else {
            // layoutPollDelay is the retry delay in milliseconds.
            activity.handler.postDelayed(this, activity.layoutPollDelay);
        }
    }
}
