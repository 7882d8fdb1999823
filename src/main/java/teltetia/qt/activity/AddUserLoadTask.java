package teltetia.qt.activity;

import android.os.AsyncTask;

import com.google.gson.Gson;

import java.util.ArrayList;

import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

/**
 * Loads the group's members from the server when none are cached, keeps them in the cache the way
 * AddMembersTask does and shows them followed by the "add" cell.
 */
final class AddUserLoadTask extends AsyncTask<String, Void, ArrayList<Townsman>> {
	final AddUser2GroupActivity activity;

	AddUserLoadTask(AddUser2GroupActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final ArrayList<Townsman> doInBackground(String... params) {
		return new ApiClient2(activity.context).fetchGroupMembers(activity.groupId);
	}

	@Override
	protected final void onPostExecute(ArrayList<Townsman> result) {
		String json = new Gson().toJson(result, new TownsmanListToken(activity).getType());
		CommonCTQT.saveCacheContent(activity.context, json + "_自建群：_" + activity.groupId, "15");
		activity.members.addAll(result);
		activity.members.add(new Townsman());
		activity.memberAdapter.notifyDataSetChanged();
	}
}
