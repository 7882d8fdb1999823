/*
 * Re-posts itself on the activity's handler every activity.delay until the parent view of
 * CommJobActivity has a size. It then creates the loading dialog and, when online, starts
 * JobListLoadTask.
 */
package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.R;

// 用于加载公共职位信息
final class CommJobLayoutRunnable implements Runnable
{
	// 变量声明
	final CommJobActivity activity;

	CommJobLayoutRunnable(CommJobActivity paramCommJobActivity)
	{
		this.activity = paramCommJobActivity;
	}

	public void run()
    {
        View view = activity.findViewById(teltetia.qt.R.id.parent);
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0)
        {
            activity.loadingDialog = new LoadingDialog(activity.context, activity.findViewById(teltetia.qt.R.id.parent), "\u52A0\u8F7D\u4E2D...");
            if (CommonUtil.isNetworkConnected(activity.context))
            {
                JobListLoadTask joblistloadtask = new JobListLoadTask(activity);
                joblistloadtask.execute(new String[0]);
            }
            else
            {
                // Offline, no task starts, so the job list keeps its current contents and only the
                // no-network toast appears.
                CommonUtil.showNoNetworkToast(activity.context);
            }
        }
        else
        {
            activity.handler.postDelayed(this, activity.delay);
        }
    }
}
