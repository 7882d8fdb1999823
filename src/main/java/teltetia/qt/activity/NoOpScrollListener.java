package teltetia.qt.activity;

import android.widget.AbsListView;

/**
 * The article list shows everything that is kept at once, so scrolling loads nothing.
 */
final class NoOpScrollListener implements AbsListView.OnScrollListener {
	private final TodayHeadActivity activity;

	NoOpScrollListener(TodayHeadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
