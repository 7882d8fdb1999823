/*
 * Toggles the shown job's favorite state on click. When online, an issCol of "0" starts
 * AddFavoriteTask and "1" starts CancelFavoriteTask; when offline, it shows the network error
 * instead.
 */
package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.commond.CommonUtil;

final class ApplyClickListener implements View.OnClickListener {
	final JobInfoByIdActivity activity;

	ApplyClickListener(JobInfoByIdActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (CommonUtil.isNetworkConnected(activity.context)) {
			// Any issCol other than "0" or "1" does nothing.
			if (activity.job.getIssCol().equals("0")) {
				new AddFavoriteTask(activity).execute(new String[0]);
			} else if (activity.job.getIssCol().equals("1")) {
				new CancelFavoriteTask(activity).execute(new String[0]);
			}

		} else {
			CommonUtil.showNetworkError(activity.context);
		}
	}
}
