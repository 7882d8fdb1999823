/*
 * Loads the first page of list type "6" for one of two screens, picked by the constructor. It
 * takes page number and page size as strings[0] and strings[1]. The share path appends to
 * townsmen, creates TownsmanAdapter once or notifies it, and enables load-more only for a
 * non-empty page. The owner path appends to allMembers, calls onMembersLoaded and creates
 * MemberAdapter once. Offline, either path gets an empty list.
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

final class LoadTownsmenTask extends AsyncTask {
	final ChooseFellows2Add2GroupActivity_AddMember owner;
	// the share screen's list, loaded the same way when the task is made for it
	final ShareWithMessageActivity share;

	LoadTownsmenTask(ChooseFellows2Add2GroupActivity_AddMember owner) {
		this.owner = owner;
		this.share = null;
	}

	LoadTownsmenTask(ShareWithMessageActivity share) {
		this.owner = null;
		this.share = share;
	}

	@Override
	protected final Object doInBackground(Object[] objects) {
		String[] strings = (String[]) objects;
		List<Townsman> list;
		// Offline, the share path returns an empty list and leaves dialog dismissal to
		// onPostExecute.
		if (share != null)
			return CommonUtil.isNetworkConnected(share.context) ? new ApiClient2(share.context)
					.fetchNearbyTownsmen("6", strings[0], strings[1], "", "", "", "") : new ArrayList<Townsman>();
		if (!CommonUtil.isNetworkConnected(owner.context)) {
			list = new ArrayList<Townsman>();
			CommonCTQT.dismissQuietly(owner.progressDialog);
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
		// Unlike LoadMoreTownsmenTask, this path adds no checkedStates entries for the rows.
		if (share != null) {
			share.loadingLayout.setVisibility(View.GONE);
			share.townsmen.addAll(list);
			if (share.townsmanAdapter == null) {
				share.townsmanAdapter = new TownsmanAdapter(share, share.context, share.townsmen, share.listView);
				share.listView.setAdapter(share.townsmanAdapter);
			} else {
				share.townsmanAdapter.notifyDataSetChanged();
			}
			// An empty first page leaves load-more disabled.
			if (list.size() > 0)
				share.enableLoadMore();
			CommonCTQT.dismissQuietly(share.loadingDialog);
			return;
		}
		owner.emptyView.setVisibility(View.GONE);
		if (list.size() > 0) {
			owner.allMembers.addAll(list);
			owner.onMembersLoaded();
		}
		// The adapter is created only once; LoadMoreTownsmenTask later calls notifyDataSetChanged
		// on it.
		if (owner.memberAdapter == null) {
			owner.memberAdapter = new MemberAdapter(owner,
					owner.context, owner.allMembers, owner.listView);
			owner.listView.setAdapter(owner.memberAdapter);
		}
		CommonCTQT.dismissQuietly(owner.progressDialog);
	}
}
