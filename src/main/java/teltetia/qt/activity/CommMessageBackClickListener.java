/*
 * Back-button listener for CommMessageActivity: a click finishes the activity and leaves the
 * message list and static flags unchanged.
 */
package teltetia.qt.activity;

import android.view.View;

final class CommMessageBackClickListener implements View.OnClickListener
{

    // 变量声明
    final CommMessageActivity activity;

    CommMessageBackClickListener(CommMessageActivity commmessageactivity)
    {
        activity = commmessageactivity;
    }

    public final void onClick(View view)
    {
        activity.finish();
    }
}
