/*
 * Background task that creates a new chat group. It shows a progress dialog, then sends
 * selectedMembers plus listItems as id-only User objects to saveChatGroup. On a non-null
 * GroupBean, it stores the group, opens the group chat screen, broadcasts a finish action and
 * closes this screen. A null result only shows a failure toast.
 */
package teltetia.qt.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.bean.GroupBean;
import teltetia.qt.bean.Townsman;
import teltetia.qt.bean.User;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.Dialogs;
import teltetia.qt.database.AppDatabase;
import teltetia.qt.net.ApiClient2;

public final class BuildGroupTask extends AsyncTask {
	final ChooseFellows2Add2GroupActivity_BuildGroup owner;
	private Dialog dialog;

	public BuildGroupTask(ChooseFellows2Add2GroupActivity_BuildGroup owner) {
		this.owner = owner;
	}

	@Override
	protected final Object doInBackground(Object[] objects) {
		ApiClient2 apiClient = new ApiClient2(owner.context);
		// Passes -1 where AddMembersTask passes an existing group id; the other arguments match.
		String groupId = "-1";
		String groupName = "";
		String groupBulletin = "";
		ArrayList<User> members = new ArrayList<User>();
		List<Townsman> list = new ArrayList<Townsman>();
		list.addAll(owner.selectedMembers);
		// Earlier picks come first, then this click's new picks; listItems never holds anyone
		// already in selectedMembers.
		list.addAll(owner.listItems);
		for (int i = 0; i < list.size(); i++) {
			User user = new User();
			user.setUserId(list.get(i).getUserId());
			members.add(user);
		}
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
			AppDatabase.getInstance(owner.context);
			// The group is written to the database before the chat screen opens, so that screen
			// can find it.
			AppDatabase.replaceGroupMessage(owner.context, result);
			Intent intent = new Intent(owner.context, GroupTalkTure_Cus_Activity.class);
			intent.putExtra("groupbean", result);
			owner.startActivity(intent);
			// Receivers registered for this action are told group building has ended.
			owner.sendBroadcast(new Intent(
					"teltetia.qt.activity.action.finishbuildgroup"));
			owner.finish();
		} else {
			CommonUtil.showToast(owner.context, "建群失败");
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		dialog = Dialogs.showMessageDialog(owner, "建群中...");
	}
}
