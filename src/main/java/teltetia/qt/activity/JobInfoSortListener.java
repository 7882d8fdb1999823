/*
 * Reacts to a sort choice by resetting paging, setting firstLoad, and reloading the list through
 * JobListLoadTask2 with the new sortType.
 */
package teltetia.qt.activity;

import teltetia.qt.view.IndexSelectListener;

final class JobInfoSortListener implements IndexSelectListener {
	final JobInfoActivity activity;

	JobInfoSortListener(JobInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onIndexSelected(int index) {
		JobInfoActivity.resetPageIndex(activity);
		// Read after the reset, so the load requests the reset page rather than the page shown
		// before.
		String strPageIndex = String.valueOf(activity.pageIndex);
		String strPageSize = String.valueOf(activity.pageSize);
		activity.firstLoad = true;
		if (index == 0) {
			activity.sortType = String.valueOf(index);
			new JobListLoadTask2(activity).execute(new String[] { strPageIndex,
					strPageSize, activity.sortType });
		} else if (index == 1) {
			// Index 1 maps to sortType "2", while index 0 stays "0". Any other index still resets
			// pageIndex and sets firstLoad, but starts no load.
			activity.sortType = String.valueOf(index + 1);
			new JobListLoadTask2(activity).execute(new String[] { strPageIndex,
					strPageSize, activity.sortType });
		}
	}
}
