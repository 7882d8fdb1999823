package teltetia.qt.activity;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

/**
 * Loads the first page of townsmen and creates the adapter if none exists yet.
 */
final class LoadTownsmenTask extends AsyncTask {
	final ChooseFellows2Add2GroupActivity_AddMember owner;

	LoadTownsmenTask(ChooseFellows2Add2GroupActivity_AddMember owner) {
		this.owner = owner;
	}

	@Override
	protected final Object doInBackground(Object[] objects) {
		// Needs at least two strings, the page number and the page size, which LoadFriendsTask
		// supplies.
		String[] strings = (String[]) objects;
		List<Townsman> list;
		if (!CommonUtil.isNetworkConnected(owner.context)) {
			list = new ArrayList<Townsman>();
			CommonCTQT.invokeQuietly(owner.progressDialog);
		} else {
			ApiClient2 apiClient = new ApiClient2(owner.context);
			String search_key = "";
			String distance = "";
			String lng = "";
			String lat = "";
			list = apiClient.fetchNearbyTownsmen("6", strings[0], strings[1],
					search_key, distance, lng, lat);
		}
		return list;
	}

	@Override
	protected final void onPreExecute() {
	}

	@Override
	protected final void onPostExecute(Object object) {
		List<Townsman> list = (List<Townsman>) object;
		owner.emptyView.setVisibility(8);
		if (list.size() > 0) {
			// These are appended after any friends that LoadFriendsTask already added.
			owner.allMembers.addAll(list);
			owner.onMembersLoaded();
		}
		// The adapter is created only once. Its constructor calls initCheckedMap, so later pages
		// must add their own checkedMap keys.
		if (owner.memberAdapter == null) {
			owner.memberAdapter = new TownsmanAdapter(owner,
					owner.context, owner.allMembers, owner.listView);
			owner.listView.setAdapter(owner.memberAdapter);
		}
		CommonCTQT.invokeQuietly(owner.progressDialog);
	}
}
