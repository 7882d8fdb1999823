/*
 * Fetches the next page of list type "6" for one of two screens. The constructor used decides
 * which screen, and exactly one of owner and share is set. The share path extends the static
 * checkedStates with unchecked rows and appends to townsmen. The owner path appends to allMembers
 * and extends checkedMap. Either path toasts when the page is empty, refreshes its adapter and
 * dismisses its dialog.
 */
package teltetia.qt.activity;

import android.view.View;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

final class LoadMoreTownsmenTask extends AsyncTask {
	final ChooseFellows2Add2GroupActivity_AddMember owner;
	// the share screen's list, paged the same way when the task is made for it
	final ShareWithMessageActivity share;

	LoadMoreTownsmenTask(ChooseFellows2Add2GroupActivity_AddMember owner) {
		this.owner = owner;
		this.share = null;
	}

	LoadMoreTownsmenTask(ShareWithMessageActivity share) {
		this.owner = null;
		this.share = share;
	}

	@Override
	protected final Object doInBackground(Object[] objects) {
		String[] strings = (String[]) objects;
		List<Townsman> list;
		// The share path returns at once; offline it gives an empty list without dismissing
		// anything here, and onPostExecute dismisses loadingDialog.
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
	protected final void onPostExecute(Object object) {
		List<Townsman> list = (List<Townsman>) object;
		if (share != null) {
			share.loadingLayout.setVisibility(View.GONE);
			if (list.size() > 0) {
				// the new rows start unchecked, after the positions already in checkedStates
				int size = ShareWithMessageActivity.checkedStates.size();
				for (int i = 0; i < list.size(); i++)
					ShareWithMessageActivity.checkedStates.put(Integer.valueOf(i + size), Boolean.FALSE);
				share.townsmen.addAll(list);
				// Load-more is enabled again only when this page returned rows.
				share.enableLoadMore();
			} else {
				Toast.makeText(share.context, "没有更多老乡", 1000).show();
			}
			share.townsmanAdapter.notifyDataSetChanged();
			CommonCTQT.dismissQuietly(share.loadingDialog);
			return;
		}
		// onPreExecute shows the same view while loading.
		owner.emptyView.setVisibility(View.GONE);
		if (list.size() > 0) {
			owner.allMembers.addAll(list);
			// For example, 10 keys plus 3 rows give keys 10, 11 and 12, the new rows' positions in
			// allMembers.
			int size = owner.checkedMap.keySet().size();
			for (int i = 0; i < list.size(); i++) {
				Townsman townsman = (Townsman) list.get(i);
				// Rows already in the group start checked, but AddSelectedMembersListener skips
				// people in selectedMembers2, so checking them sends nothing.
				if (owner.selectedMembers2.contains(townsman))
					owner.checkedMap.put(Integer.valueOf(i + size),
							Boolean.valueOf(true));
				else
					owner.checkedMap.put(Integer.valueOf(i + size),
							Boolean.valueOf(false));
			}
			owner.onMembersLoaded();
		} else {
			Toast.makeText(owner.context, "没有更多老乡", 1000).show();
		}
		// This assumes LoadTownsmenTask already created memberAdapter.
		owner.memberAdapter.notifyDataSetChanged();
		CommonCTQT.dismissQuietly(owner.progressDialog);
	}

	@Override
	protected final void onPreExecute() {
		if (share != null) {
			share.loadingLayout.setVisibility(View.VISIBLE);
			return;
		}
		// emptyView acts as the loading indicator here and is hidden again in onPostExecute.
		owner.emptyView.setVisibility(View.VISIBLE);
	}
}
