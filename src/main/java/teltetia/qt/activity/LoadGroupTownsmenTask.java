/*
 * Loads the first page for the build-group screen using list type "6". Non-empty results are
 * appended to allMembers and reported through onMembersLoaded. TownsmanAdapter2 is created once
 * and the dialog is dismissed. Offline, the list is empty.
 */
package teltetia.qt.activity;

import android.view.View;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

final class LoadGroupTownsmenTask extends AsyncTask {
	final ChooseFellows2Add2GroupActivity_BuildGroup owner;

	LoadGroupTownsmenTask(ChooseFellows2Add2GroupActivity_BuildGroup owner) {
		this.owner = owner;
	}

	@Override
	protected final Object doInBackground(Object[] objects) {
		// Callers must pass a String[] of at least two elements, page number then page size.
		String[] strings = (String[]) objects;
		List<Townsman> list;
		if (!CommonUtil.isNetworkConnected(owner.context)) {
			CommonCTQT.dismissQuietly(owner.progressDialog);
			list = new ArrayList<Townsman>();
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
		owner.emptyView.setVisibility(View.GONE);
		if (list.size() > 0) {
			owner.allMembers.addAll(list);
			owner.onMembersLoaded();
		}
		// The adapter is set up even when the page is empty, so the list view always gets one
		// after the first load; later pages only notify it.
		if (owner.memberAdapter == null) {
			owner.memberAdapter = new TownsmanAdapter2(owner,
					owner.context, owner.allMembers, owner.listView);
			owner.listView.setAdapter(owner.memberAdapter);
		}
		CommonCTQT.dismissQuietly(owner.progressDialog);
	}
}
