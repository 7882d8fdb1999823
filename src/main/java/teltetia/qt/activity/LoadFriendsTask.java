/*
 * First load step for the add-member screen. It fetches list type "5" at page "0" with
 * owner.pageSize and appends the result to allMembers. It then chains LoadTownsmenTask with pageNo
 * and pageSize, so the adapter is built only after both lists are in. Offline, the list is empty
 * and the dialog is dismissed.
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

final class LoadFriendsTask extends AsyncTask {
	final ChooseFellows2Add2GroupActivity_AddMember owner;

	LoadFriendsTask(ChooseFellows2Add2GroupActivity_AddMember owner) {
		this.owner = owner;
	}

	@Override
	protected final Object doInBackground(Object[] objects) {
		List<Townsman> list;
		if (!CommonUtil.isNetworkConnected(owner.context)) {
			list = new ArrayList<Townsman>();
			CommonCTQT.dismissQuietly(owner.progressDialog);
		} else {
			ApiClient2 apiClient = new ApiClient2(owner.context);
			String search_key = "";
			String role = "";
			String lng = "";
			String lat = "";
			list = apiClient.fetchNearbyTownsmen("5", "0", String
					.valueOf(owner.pageSize), search_key, role, lng, lat);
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
		// Even an empty result still starts LoadTownsmenTask, so the second list and the adapter
		// always follow.
		if (list.size() > 0) {
			owner.allMembers.addAll(list);
		}
		String page_no = String.valueOf(owner.pageNo);
		String page_size = String.valueOf(owner.pageSize);
		new LoadTownsmenTask(owner).execute(new String[] { page_no, page_size });
	}
}
