package teltetia.qt.activity;

import android.view.View;
import android.widget.GridView;

/**
 * Posted by WCMallActivity.onCreate. When the phones are still held from an earlier visit they are
 * shown again and the grid goes back to the phone looked at last; otherwise the first page loads.
 */
final class RestoreGridPositionRunnable implements Runnable {
	private final WCMallActivity activity;

	RestoreGridPositionRunnable(WCMallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (WCMallActivity.phoneList.size() > 0) {
			activity.phoneItems.clear();
			activity.phoneItems.addAll(WCMallActivity.phoneList);
			activity.phoneAdapter.notifyDataSetChanged();
			activity.bottomLayout.setVisibility(View.GONE);
			activity.pageNumber = (WCMallActivity.phoneList.size() + activity.pageSize - 1) / activity.pageSize;
			activity.canLoadMore = WCMallActivity.phoneList.size() % activity.pageSize == 0;
			int position = WCPhoneListActivity.selectedPosition;
			if (position >= 0 && position < activity.phoneItems.size()) {
				((GridView) activity.refreshGrid.getRefreshableView()).setSelection(position);
			}
		} else {
			activity.pageNumber = 1;
			new LoadMorePhonesTask(activity).execute(String.valueOf(activity.pageNumber), String.valueOf(activity.pageSize));
		}
	}
}
