/*
 * Opens the detail screen for a tapped job row. It stores the tapped JobsBean and its position on
 * the activity, marks the list as needing a refresh, and passes the bean as "jobsBean" to
 * JobInfoByIdActivity.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import teltetia.qt.bean.JobsBean;

final class JobInfoItemClickListener implements AdapterView.OnItemClickListener {
	final JobInfoActivity activity;

	JobInfoItemClickListener(JobInfoActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view,
			int totalCount, long id) {
		activity.emptyJob = (JobsBean) parent
				.getItemAtPosition(totalCount);
		// The parameter named totalCount is the tapped row position. JobInfoRefreshTask later
		// passes it to fetchJobDetail together with emptyJob's id.
		activity.totalCount = totalCount;
		JobInfoActivity.markNeedsRefresh(activity);
		Intent loaIntent = new Intent(activity.context, JobInfoByIdActivity.class);
		Bundle loadBundle = new Bundle();
		loadBundle.putSerializable("jobsBean", activity.emptyJob);
		loaIntent.putExtras(loadBundle);
		activity.startActivity(loaIntent);
	}
}
