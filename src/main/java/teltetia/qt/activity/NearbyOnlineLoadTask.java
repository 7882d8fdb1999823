/*
 * Loads nearby online users for FriendActivity and replaces its townsmen list with the result. It
 * takes the same two string params and keyword as MoreFriendsLoadTask, but it clears the list
 * first, ends the grid's pull to refresh and re-enables the search controls.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.net.ApiClient2;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;

final class NearbyOnlineLoadTask extends AsyncTask<String, Void, Object> {

	final FriendActivity activity;
	

	NearbyOnlineLoadTask(FriendActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(String[] param) {
		return new ApiClient2(activity.context)
				.fetchNearbyTownsmen("0", param[0], param[1], activity.keyword, "",
						"", "");
	}

	@Override
	protected final void onPostExecute(Object data) {
		List<Townsman> townsmen = (List<Townsman>) data;
		this.activity.headerLayout.setVisibility(View.GONE);
		// An empty result leaves the old list in place and only shows a toast saying no nearby
		// online users were found.
		if (townsmen.size() > 0) {
			this.activity.townsmen.clear();
			this.activity.townsmen.addAll(townsmen);
			this.activity.refreshTownsmen();
		} else {
			Toast.makeText(this.activity.context, "附近没有老乡群在线用户", Toast.LENGTH_SHORT)
					.show();
		}
		activity.sendButton.setClickable(true);
		activity.searchInput.setEnabled(true);
		activity.adapter.notifyDataSetChanged();
		activity.refreshGrid.onRefreshComplete();
		CommonCTQT.dismissQuietly(activity.loadingDialog);
	}

	@Override
	protected final void onPreExecute() {
		if (!(this.activity.page == 1 || this.activity.page == 1)) {
			this.activity.headerLayout.setVisibility(View.VISIBLE);
		}
	}
}
