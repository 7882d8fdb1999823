/*
 * Back-button listener for CommondFriendActivity: a click finishes the activity and leaves its
 * friend list and relations unchanged.
 */
package teltetia.qt.activity;

import android.view.View;

final class CommondFriendBackClickListener implements View.OnClickListener
{

    // 变量声明
    final CommondFriendActivity activity;

    CommondFriendBackClickListener(CommondFriendActivity commondfriendactivity)
    {
        activity = commondfriendactivity;
    }

    public final void onClick(View view)
    {
        activity.finish();
    }
}
