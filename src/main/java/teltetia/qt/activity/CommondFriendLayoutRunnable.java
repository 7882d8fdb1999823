/*
 * Waits for the parent view of CommondFriendActivity to be laid out, then creates the loading
 * dialog and starts FriendLoadTask; there is no network check here.
 */
package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.R;
import teltetia.qt.view.LoadingDialog;

final class CommondFriendLayoutRunnable implements Runnable
{

    // 变量声明
    final CommondFriendActivity activity;

    CommondFriendLayoutRunnable(CommondFriendActivity commondfriendactivity)
    {
        activity = commondfriendactivity;
    }

    public final void run()
    {
        View view = activity.findViewById(R.id.parent);
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0)
        {
            activity.loadingDialog = new LoadingDialog(activity.context, activity.findViewById(R.id.parent), "\u52a0\u8f7d\u4e2d...");
            FriendLoadTask friendloadtask = new FriendLoadTask(activity);
            friendloadtask.execute(new String[0]);
        }
        else
        {
            // Unlike the other screens, the retry interval comes from layoutPollDelay; the check
            // repeats until both width and height are positive.
            activity.handler.postDelayed(this, activity.layoutPollDelay);
        }
    }
}
