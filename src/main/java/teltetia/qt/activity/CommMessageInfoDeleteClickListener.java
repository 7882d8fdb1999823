/*
 * Delete button of CommMessageInfoActivity: it removes the shown message by id through CommonCTQT,
 * closes the screen, and then sets the static isForeground flag to true.
 */
package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.commond.CommonCTQT;

final class CommMessageInfoDeleteClickListener implements View.OnClickListener
{

    // 变量声明
    final CommMessageInfoActivity activity;

    CommMessageInfoDeleteClickListener(CommMessageInfoActivity commmessageinfoactivity)
    {
        activity = commmessageinfoactivity;
    }

    public final void onClick(View view)
    {
        CommonCTQT.deleteCommMessage(activity.context, activity.message.getMessageId());
        activity.finish();
        // finish does not end onClick, so this assignment still runs.
        CommMessageInfoActivity.isForeground = true;
    }
}
