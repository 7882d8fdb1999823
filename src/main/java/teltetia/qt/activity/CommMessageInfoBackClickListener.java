/*
 * Back-button listener for CommMessageInfoActivity; a click finishes the activity without deleting
 * the message or touching the static isForeground flag.
 */
package teltetia.qt.activity;

import android.view.View;

final class CommMessageInfoBackClickListener implements View.OnClickListener
{

	// 变量声明
    final CommMessageInfoActivity activity;

    CommMessageInfoBackClickListener(CommMessageInfoActivity commmessageinfoactivity)
    {
        activity = commmessageinfoactivity;
    }

    public final void onClick(View view)
    {
        activity.finish();
    }
}
