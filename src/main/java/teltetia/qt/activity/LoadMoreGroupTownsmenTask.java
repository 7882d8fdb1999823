/*
 * Loads the next build-group page using list type "6". emptyView is shown during the request. New
 * rows are appended to allMembers and given checkedMap entries, and a toast reports when nothing
 * more came back.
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

final class LoadMoreGroupTownsmenTask extends AsyncTask {
	final ChooseFellows2Add2GroupActivity_BuildGroup owner;

	LoadMoreGroupTownsmenTask(ChooseFellows2Add2GroupActivity_BuildGroup owner) {
		this.owner = owner;
	}

	@Override
	protected final Object doInBackground(Object[] objects) {
		String[] strings = (String[]) objects;
		List<Townsman> list;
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
		owner.emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	protected final void onPostExecute(Object object) {
		List<Townsman> list = (List<Townsman>) object;
		owner.emptyView.setVisibility(View.GONE);
		if (list.size() > 0) {
			owner.allMembers.addAll(list);
			// New rows take keys after the existing ones. For example, 20 keys plus 5 rows give
			// keys 20..24, which match allMembers indices when each earlier row has one key.
			int size = owner.checkedMap.keySet().size();
			for (int i = 0; i < list.size(); i++) {
				Townsman townsman = (Townsman) list.get(i);
				// Rows already in selectedMembers start checked, so earlier picks stay ticked
				// after paging.
				if (owner.selectedMembers.contains(townsman))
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
		// This relies on memberAdapter having been created by LoadGroupTownsmenTask first.
		owner.memberAdapter.notifyDataSetChanged();
		CommonCTQT.dismissQuietly(owner.progressDialog);
	}
}
