/*
 * Loads the cached user list off the UI thread and refills FriendActivity's townsmen list with it.
 * It then re-enables the send button and search input, refreshes the adapter and ends the grid's
 * pull to refresh. onPreExecute shows the header only when page is not 1, and onPostExecute hides
 * it again on every completion.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.view.View;

import java.util.List;

import teltetia.qt.net.ApiClient2;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;

final class FriendListLoadTask extends AsyncTask<Object, Void, Object> {

	final FriendActivity activity;
	

	FriendListLoadTask(FriendActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object[] arg0) {
		return new ApiClient2(this.activity.context).loadCachedUserList("0", "1");
	}

	@Override
	protected final void onPostExecute(Object data) {
		List<Townsman> townsmen = (List<Townsman>) data;
		this.activity.headerLayout.setVisibility(View.GONE);
		// An empty result keeps the old list; in that case the loading dialog is dismissed only
		// when offline, after a 500 ms pause.
		if (townsmen.size() > 0) {
			this.activity.townsmen.clear();
			this.activity.townsmen.addAll(townsmen);
			CommonCTQT.dismissQuietly(this.activity.loadingDialog);
		} else {
			if (!CommonUtil.isNetworkConnected(this.activity.context)) {
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				CommonCTQT.dismissQuietly(this.activity.loadingDialog);
			}
		}
		this.activity.sendButton.setClickable(true);
		this.activity.searchInput.setEnabled(true);
		this.activity.adapter.notifyDataSetChanged();
		this.activity.refreshGrid.onRefreshComplete();
	}

	@Override
	protected final void onPreExecute() {
		if (this.activity.page != 1 && this.activity.page != 1) {
			this.activity.headerLayout.setVisibility(View.VISIBLE);
		} 
	}
}
