/*
 * Click handler that finishes the JobInfoByIdActivity it holds, closing the job detail screen.
 */
package teltetia.qt.activity;

import android.view.View;

final class JobInfoByIdFinishClickListener implements android.view.View.OnClickListener {

	final JobInfoByIdActivity activity;
	JobInfoByIdFinishClickListener(JobInfoByIdActivity activity) {
			this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
