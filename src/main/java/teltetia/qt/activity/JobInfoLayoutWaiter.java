package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.R;
import teltetia.qt.commond.CommonUtil;

final class JobInfoLayoutWaiter implements Runnable {
	final JobInfoActivity activity;

	JobInfoLayoutWaiter(JobInfoActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		View mainView = activity.findViewById(R.id.main_view);
		// The first load anchors its loading dialog on main_view, so this re-posts itself every
		// layoutPollDelay milliseconds until the view has a nonzero size.
		if ((mainView == null) || (mainView.getWidth() <= 0)
				|| (mainView.getHeight() <= 0))
			activity.handler.postDelayed(this, activity.layoutPollDelay);
		else if (CommonUtil.isNetworkConnected(activity.context)) {
			String jobPageIndex = String.valueOf(activity.pageIndex);
			String jobPageSize = String.valueOf(activity.pageSize);
			new JobListLoadTask2(activity).execute(new String[] { jobPageIndex,
					jobPageSize, activity.sortType });

		} else {
			CommonUtil.showNetworkError(activity.context);
		}
	}
}
