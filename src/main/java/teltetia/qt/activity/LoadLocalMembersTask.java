/*
 * Loads a group's cached member list in the background and, on the UI thread, appends it to the
 * activity's members followed by one empty Townsman, then refreshes the adapter. When the cache
 * yields nothing, it starts AddUserLoadTask if the network is up, otherwise shows a poor-network
 * toast.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

public final class LoadLocalMembersTask extends
		AsyncTask<String, String, ArrayList<Townsman>> {

	public LoadLocalMembersTask(AddUser2GroupActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final ArrayList<Townsman> doInBackground(String... params) {
		ApiClient2 client = new ApiClient2(activity.context);
		ArrayList<Townsman> local = client.loadCachedMembers(activity.groupId);
		Log.i("zhongshanqun", "load local memberlist");
		return local;
	}

	@Override
	protected final void onPostExecute(ArrayList<Townsman> localMembers) {
		super.onPostExecute(localMembers);
		if (localMembers != null && localMembers.size() > 0) {
			if (localMembers != null && localMembers.size() > 0)
				activity.members.addAll(localMembers);
			// The blank Townsman is always added as the last entry, after the real members.
			Townsman yaoqing = new Townsman();
			activity.members.add(yaoqing);
			activity.memberAdapter.notifyDataSetChanged();

		} else {

			// The network load is reached only when the cache returned null or an empty list.
			if(CommonUtil.isNetworkConnected(activity.context))
			new AddUserLoadTask(activity).execute(new String[0]);
			else {
				CommonUtil.showPoorNetworkToast(activity.context);
			}
		}
	}

	final AddUser2GroupActivity activity;
}
