package teltetia.qt.activity;

import android.os.AsyncTask;

import java.util.List;

import teltetia.qt.bean.GroupBean;
import teltetia.qt.net.ApiClient2;

/**
 * Loads the groups the user is in and shows them.
 */
final class GroupLoadTask extends AsyncTask<Void, Void, List<GroupBean>> {
	final ChooseGroupsToShareActivity activity;

	GroupLoadTask(ChooseGroupsToShareActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final List<GroupBean> doInBackground(Void... params) {
		return new ApiClient2(activity).fetchChatGroups();
	}

	@Override
	protected final void onPostExecute(List<GroupBean> result) {
		activity.groups.clear();
		activity.groups.addAll(result);
		activity.adapter.notifyDataSetChanged();
	}
}
