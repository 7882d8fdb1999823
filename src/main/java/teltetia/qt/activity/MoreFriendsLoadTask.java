/*
 * Fetches the next page of nearby users for FriendActivity and appends them to its list, showing
 * the header while loading. params[0] and params[1] go straight to fetchNearbyTownsmen together
 * with the activity's current keyword.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.net.ApiClient2;
import teltetia.qt.commond.CommonCTQT;

final class MoreFriendsLoadTask extends AsyncTask<String, Void, Object> {

    final FriendActivity activity;

    MoreFriendsLoadTask(FriendActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
	protected final void onPreExecute() {
        activity.headerLayout.setVisibility(View.VISIBLE);
    }

    @Override
	protected final Object doInBackground(String[] params) {
        return new ApiClient2(activity.context).fetchNearbyTownsmen("0", params[0], params[1], activity.keyword, "", "", "");
    }

    @Override
	protected final void onPostExecute(Object data) {
        List townsmen = (List) data;
        activity.sendButton.setClickable(true);
        activity.searchInput.setEnabled(true);
        activity.headerLayout.setVisibility(View.GONE);
        // Unlike NearbyOnlineLoadTask, this appends instead of replacing, so earlier pages stay.
        // An empty page only shows a "no more users" toast.
        if (townsmen.size() > 0) {
            activity.townsmen.addAll(townsmen);
            activity.refreshTownsmen();
        } else {
            Toast.makeText(activity.context, "没有更多用户", Toast.LENGTH_SHORT).show();
        }
        activity.adapter.notifyDataSetChanged();
        CommonCTQT.dismissQuietly(activity.loadingDialog);
    }
}
