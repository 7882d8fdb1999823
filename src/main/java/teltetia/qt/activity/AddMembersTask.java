/*
 * Background task that adds the chosen people to an existing chat group. onPreExecute shows a
 * progress dialog. doInBackground turns owner.selectedMembers into User objects that carry only
 * user ids and sends them with owner.groupId through saveChatGroup. On a non-null GroupBean,
 * onPostExecute merges, caches and stores the result, then hands the new members back to the
 * caller with result code 2 and finishes the activity. A null result only shows a failure toast.
 */
package teltetia.qt.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import teltetia.qt.bean.GroupBean;
import teltetia.qt.bean.Townsman;
import teltetia.qt.bean.User;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.Dialogs;
import teltetia.qt.database.AppDatabase;
import teltetia.qt.net.ApiClient2;

public final class AddMembersTask extends AsyncTask {
	final ChooseFellows2Add2GroupActivity_AddMember owner;
	private Dialog dialog;

	public AddMembersTask(ChooseFellows2Add2GroupActivity_AddMember owner) {
		this.owner = owner;
	}

	@Override
	protected final Object doInBackground(Object[] objects) {
		ApiClient2 apiClient = new ApiClient2(owner.context);
		String groupId = owner.groupId;
		String groupName = "";
		String groupBulletin = "";
		ArrayList<User> members = new ArrayList<User>();
		List<Townsman> list = new ArrayList<Townsman>();
		// The click listener fills selectedMembers with the new people only before calling
		// execute, so the server receives just the additions.
		list.addAll(owner.selectedMembers);
		for (int i = 0; i < list.size(); i++) {
			User user = new User();
			user.setUserId(list.get(i).getUserId());
			members.add(user);
		}
		// The group name and bulletin are sent empty; only the id and the member list vary.
		GroupBean result = apiClient.saveChatGroup("1", groupId, groupName,
				groupBulletin, members);
		return result;
	}

	@Override
	protected final void onPostExecute(Object object) {
		GroupBean result = (GroupBean) object;
		super.onPostExecute(result);
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		if (result != null) {
			Gson gson = new Gson();
			Type type = new AddedMembersTypeToken(this).getType();
			// selectedMembers2 is extended before serialising, so the cache holds old plus new
			// members, while the intent built below carries only the new ones.
			owner.selectedMembers2.addAll(owner.selectedMembers);
			String json = gson.toJson(owner.selectedMembers2, type);
			// The cached text is the JSON, then a fixed marker, then the group id, saved under key
			// "15".
			String cache = (new StringBuilder(String.valueOf(json)))
					.append("_自建群：_").append(owner.groupId).toString();
			CommonCTQT.saveCacheContent(owner.context, cache, "15");
			AppDatabase.getInstance(owner.context);
			AppDatabase.replaceGroupMessage(owner.context, result);
			Intent intent = new Intent();
			String jsonlist = gson.toJson(owner.selectedMembers, new SelectedMembersTypeToken(this).getType());
			intent.putExtra("jsonlist_groupmembers", jsonlist);
			// The caller reads the new members from extra "jsonlist_groupmembers" when the result
			// code is 2.
			owner.setResult(2, intent);
			owner.finish();
		} else {
			CommonUtil.showToast(owner.context, "加人失败");
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		dialog = Dialogs.showMessageDialog(owner, "加人中...");
	}
}
