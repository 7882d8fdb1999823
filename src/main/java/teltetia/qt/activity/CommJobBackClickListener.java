/*
 * Back-button listener for CommJobActivity; a click finishes the activity and touches neither its
 * job list nor its dialog.
 */
package teltetia.qt.activity;

import android.view.View;

final class CommJobBackClickListener implements View.OnClickListener
{

    // 变量声明
    final CommJobActivity activity;

    CommJobBackClickListener(CommJobActivity commjobactivity)
    {
        activity = commjobactivity;
    }

    public final void onClick(View view)
    {
        activity.finish();
    }
}
