package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.R;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;

/**
 * Waits until the chat layout has a size, then starts the message loads.
 */
final class FindViewReadyRunnable implements Runnable {
    final FriendDuihuaActivity activity;
    
    FindViewReadyRunnable(FriendDuihuaActivity activity){
        this.activity = activity;
    }
    
	@Override
    public final void run() {
        View view = activity.findViewById(R.id.friend_duihua_layout);
        // Wait until the layout has been measured before showing the loading dialog over it
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            // Reposts itself with layoutPollDelay as the delay in ms. It keeps looping until the layout
            // has a nonzero size.
            activity.handler.postDelayed(this, activity.layoutPollDelay);
        } else if (CommonUtil.isNetworkConnected(activity.context)) {
            activity.loadingDialog = new LoadingDialog(activity.context, activity.findViewById(R.id.friend_duihua_layout), "加载中...");
            // The dialog and the conversation load start only online; system messages load in both
            // branches.
            new SystemMessageLoadTask(activity).execute(new String[0]);
            new MessageLoadTask(activity).execute(new String[0]);
        } else {
            new SystemMessageLoadTask(activity).execute(new String[0]);
            CommonUtil.showNoNetworkToast(activity.context);
        }
    }
}
