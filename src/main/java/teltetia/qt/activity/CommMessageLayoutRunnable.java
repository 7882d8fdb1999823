/*
 * Polls on the activity's handler until the parent view of CommMessageActivity has a non-zero
 * size. It then creates the loading dialog and starts CommMessageLoadTask, without any network
 * check.
 */
package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.R;
import teltetia.qt.view.LoadingDialog;

final class CommMessageLayoutRunnable implements Runnable{
	final CommMessageActivity activity;

	CommMessageLayoutRunnable(CommMessageActivity activity)
	{
		this.activity = activity;
	}

	public void run()
	{
		View localView = this.activity.findViewById(R.id.parent);
		if ((localView != null) && (localView.getWidth() > 0) && (localView.getHeight() > 0))
		{
		   activity.loadingDialog = new LoadingDialog(activity.context, activity.findViewById(R.id.parent), "加载中...");
		   new CommMessageLoadTask(activity).execute(new String[0]);
		}
		else
		{
			// Re-posts itself after activity.delay until layout has happened.
			activity.handler.postDelayed(this, activity.delay);
		}
	}
}
