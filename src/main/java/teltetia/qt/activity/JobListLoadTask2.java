/*
 * Loads one page of search results into JobInfoActivity's job list. onPreExecute shows the footer
 * for later pages, or creates the loading dialog on main_view for a first page-1 load.
 * doInBackground queries ApiClient2.searchJobs with the activity's filters plus page index, page
 * size and sort type, which are passed to execute in that order. onPostExecute closes the
 * indicators and merges the results.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.view.View;

import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.JobsBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

final class JobListLoadTask2 extends AsyncTask {
	final JobInfoActivity activity;

	JobListLoadTask2(JobInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		String[] strings = (String[]) params;
		ApiClient2 apiClient = new ApiClient2(activity.context);
		List jobList = apiClient.searchJobs("24", activity.workArea,
				activity.workHotArea, activity.beginTime, activity.workAge,
				activity.jobPay, activity.categoryId, strings[0], strings[1],
				strings[2]);
		return jobList;
	}

	@Override
	protected void onPostExecute(Object result) {
		List jobList = (List) result;
		// The dialog exists only after a first page-1 load; it is closed through dismissQuietly.
		CommonCTQT.dismissQuietly(activity.loadingPopup);
		activity.footerLayout.setVisibility(View.GONE);
		activity.hasMore = false;
		// firstLoad is cleared only after a page-1 result, so later page-1 loads skip the loading
		// dialog until a caller sets the flag again.
		if ((activity.pageIndex == 1) && (activity.firstLoad))
			activity.firstLoad = false;
		if (jobList.size() > 0) {
			if (activity.pageIndex == 1)
				activity.jobs.clear();
			// Page 1 replaces the list, while later pages append to it.
			activity.jobs.addAll(jobList);
			activity.jobAdapter.notifyDataSetChanged();
			// hasMore follows the page total carried by the first job. For example, a pageTotal of
			// 3 with pageIndex 2 sets it true, while pageIndex 3 leaves it false.
			if (Integer.valueOf(
					((JobsBean) activity.jobs.get(0)).getPageTotal()).intValue() > activity.pageIndex) {
				activity.hasMore = true;
			}
			if ((activity.jobs.size() != 0) && (activity.pageIndex == 1))
				activity.listView.setSelection(0);
			if (activity.isLoading)
				JobInfoActivity.finishLoading(activity);
		} else {
			// An empty result clears the list only for page 1; a later page keeps it.
			if (activity.pageIndex == 1)
				activity.jobs.clear();
			activity.jobAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onPreExecute() {
		if (activity.pageIndex != 1) {
			activity.footerLayout.setVisibility(View.VISIBLE);
		} else if ((activity.pageIndex == 1) && (activity.firstLoad)) {
			activity.loadingPopup = new LoadingDialog(activity.context,
					activity.findViewById(R.id.main_view),"加载中...");
		}
	}

}
