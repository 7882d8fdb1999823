package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.R;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;

/**
 * When layout not ready, this Runnable wait for it.
 */
final class WaitForLayoutRunnable2 implements Runnable {
    final WCActivatingOrderActivity activity;

    /**
     * Create a Runnable that re-posts itself until the layout is ready,
     * then starts loading.
     * @param activity the host activity
     */
    WaitForLayoutRunnable2(WCActivatingOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        View viewById = activity.findViewById(R.id.base);

        // The loading dialog is attached to the base view, so this waits until that view exists
        // and has a nonzero size.
        if (viewById != null && viewById.getWidth() > 0 && viewById.getHeight() > 0) {
            activity.loadingDialog = new LoadingDialog(activity.context, activity.findViewById(R.id.base), "加载中...");

            if (CommonUtil.isNetworkConnected(activity.context)) {
                new UnreceivedOrderLoadTask(activity).execute(new String[0]);
            } else {
                // When offline, closes the dialog that was just created.
                CommonCTQT.dismissQuietly(activity.loadingDialog);
                CommonUtil.showNoNetworkToast(activity.context);
            }
        } else {
            // Otherwise re-posts itself with no retry limit. layoutPollDelay serves as the delay in
            // milliseconds.
            activity.handler.postDelayed(this, activity.layoutPollDelay);
        }
    }
}
