/*
 * Click handler that finishes the JobInfoActivity it holds, closing that job list screen.
 */
package teltetia.qt.activity;

import android.view.View;

final class JobInfoFinishClickListener implements View.OnClickListener {
	final JobInfoActivity activity;

	JobInfoFinishClickListener(JobInfoActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.finish();
	}
}
