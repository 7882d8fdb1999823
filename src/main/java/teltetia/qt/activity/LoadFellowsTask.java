package teltetia.qt.activity;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

/**
 * Loads the friends for the group-building picker, then chains into LoadGroupTownsmenTask, which
 * adds the first page of townsmen and creates the adapter.
 */
final class LoadFellowsTask extends AsyncTask<String, Void, List<Townsman>> {
	final ChooseFellows2Add2GroupActivity_BuildGroup owner;

	LoadFellowsTask(ChooseFellows2Add2GroupActivity_BuildGroup owner) {
		this.owner = owner;
	}

	@Override
	protected final List<Townsman> doInBackground(String... params) {
		if (!CommonUtil.isNetworkConnected(owner.context)) {
			CommonCTQT.dismissQuietly(owner.progressDialog);
			return new ArrayList<Townsman>();
		}
		return new ApiClient2(owner.context).fetchNearbyTownsmen("5", "0",
				String.valueOf(owner.pageSize), "", "", "", "");
	}

	@Override
	protected final void onPostExecute(List<Townsman> friends) {
		owner.emptyView.setVisibility(View.GONE);
		if (friends.size() > 0)
			owner.allMembers.addAll(friends);
		new LoadGroupTownsmenTask(owner).execute(new String[] { String.valueOf(owner.pageNo),
				String.valueOf(owner.pageSize) });
	}
}
