/*
 * Handles taps on JobActivity's category list, and when offline only shows the network error. Row
 * 0 marks the top category dirty, opens CommJobActivity and cancels the job notification. Any
 * other row takes its JobClassiyBean from the adapter, records the category view on the server and
 * opens JobInfoActivity with the bean under "jobClassiyBean".
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import teltetia.qt.bean.JobClassiyBean;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.NotificationHelper;
import teltetia.qt.net.ApiClient2;

final class JobCategoryClickListener implements
		AdapterView.OnItemClickListener {
	final JobActivity activity;

	JobCategoryClickListener(JobActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		if (!CommonUtil.isNetworkConnected(activity.context)) {
			CommonUtil.showNetworkError(activity.context);
			// Returns early so that nothing opens and nothing is recorded while offline.
			return;
		}
		if (position == 0) {
			JobActivity.markTopCategoryDirty(activity);
			Intent intent = new Intent(activity.context, CommJobActivity.class);
			activity.startActivity(intent);
			NotificationHelper.cancelJobNotification();
		} else {
			JobClassiyBean jobClassiyBean = (JobClassiyBean) parent
					.getItemAtPosition(position);
			Intent loaIntent = new Intent(activity.context,
					JobInfoActivity.class);
			Bundle loadBundle = new Bundle();
			loadBundle.putSerializable("jobClassiyBean", jobClassiyBean);
			ApiClient2 client = new ApiClient2(activity.context);
			client.recordCategoryView(jobClassiyBean.getCategoryId());
			loaIntent.putExtras(loadBundle);
			activity.startActivity(loaIntent);
		}
	}

}
