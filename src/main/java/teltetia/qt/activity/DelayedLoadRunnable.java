package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.R;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;

final class DelayedLoadRunnable implements Runnable {
    private final String type;
    final FriendActivity activity;

    DelayedLoadRunnable(FriendActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * Reposts itself every layoutPollDelay ms until view R.id.parent exists and has nonzero width and
     * height. The LoadingDialog is anchored to that view.
     */
    public final void run() {
        View viewById = activity.findViewById(R.id.parent);
        // Retry until the anchor view for the loading dialog has been laid out
        if (viewById != null && viewById.getWidth() > 0 && viewById.getHeight() > 0) {
            if (CommonUtil.isNetworkConnected(activity.context)) {
                // Blocks the send button and search input before any load is started.
                activity.sendButton.setClickable(false);
                activity.searchInput.setEnabled(false);
                // A new LoadingDialog is made only when none exists or the current one is not
                // displayed.
                if (activity.loadingDialog == null || !activity.loadingDialog.isDisplayed()) {
                    activity.loadingDialog = new LoadingDialog(activity.context, activity.findViewById(R.id.parent), "加载中...");
                }

                String page = String.valueOf(activity.page);
                String pageSize = String.valueOf(activity.pageSize);
                // Type "0" also reloads the friend list. The nearby-online page loads in either
                // case.
                if ("0".equals(this.type)) {
                    (new FriendListLoadTask(activity)).execute(new String[0]);
                }

                (new NearbyOnlineLoadTask(activity)).execute(new String[]{page, pageSize});
            } else {
                (new FriendListLoadTask(activity)).execute(new String[0]);
                // Offline, the friend list still loads before the no-network toast is shown.
                CommonUtil.showNoNetworkToast(activity.context);
            }
        } else {
            // The view is not laid out yet, so it tries again later on the activity handler.
            activity.handler.postDelayed(this, activity.layoutPollDelay);
        }

    }
}
