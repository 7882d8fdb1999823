package teltetia.qt.activity;

import teltetia.qt.view.RefreshListener;

/**
 * Pull-down on the mall grid: loads the first page again.
 */
final class PullRefreshListener implements RefreshListener {
	private final WCMallActivity activity;

	PullRefreshListener(WCMallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageNumber = 1;
		new LoadMorePhonesTask(activity).execute(String.valueOf(activity.pageNumber), String.valueOf(activity.pageSize));
	}
}
