/*
 * Applies network-fetched categories on the UI thread. It always dismisses the loading dialog,
 * replaces the category list only when the result is non-empty, and then clears the reload-job
 * flag.
 */
package teltetia.qt.activity;

import java.util.List;

import teltetia.qt.commond.CommonCTQT;

final class NetJobsUiUpdater implements Runnable {
	private final List jobs;
	final NetJobLoader loader;

	NetJobsUiUpdater(NetJobLoader loader, List jobs) {
		this.loader = loader;
		this.jobs = jobs;
	}

	public final void run() {
		JobActivity.dismissLoadingDialog(loader.activity);
		if (this.jobs.size() > 0) {
			loader.activity.categories.clear();
			loader.activity.categories.addAll(this.jobs);
			loader.activity.listView.setOnItemClickListener(new JobCategoryClickListener(
					loader.activity));
			loader.activity.categoryAdapter.notifyDataSetChanged();
		}
		// Cleared even when the fetched list was empty.
		CommonCTQT.setReloadJob(loader.activity.context, false);
	}
}
