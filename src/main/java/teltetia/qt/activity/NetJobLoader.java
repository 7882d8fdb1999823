/*
 * Runnable that fetches job categories for the argument "24" through ApiClient2.fetchJobCategories
 * and passes the list to NetJobsUiUpdater via runOnUiThread.
 */
package teltetia.qt.activity;

import android.util.Log;

import java.util.List;

import teltetia.qt.bean.JobClassiyBean;
import teltetia.qt.net.ApiClient2;

final class NetJobLoader implements Runnable {
	final JobActivity activity;

	NetJobLoader(JobActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		final ApiClient2 client2 = new ApiClient2(activity.context);
		Log.i("zhongshanqun", "loadjob net ");
		List<JobClassiyBean> list = client2.fetchJobCategories("24");
		activity.runOnUiThread(new NetJobsUiUpdater(this, list));
	}
}
