package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;

import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;

/**
 * Taps on the member grid. The last cell opens the picker that adds members (it answers with
 * result 2); a member opens the own profile or the member's profile.
 */
final class AddUser2GroupItemClickListener implements AdapterView.OnItemClickListener {
	final AddUser2GroupActivity activity;

	AddUser2GroupItemClickListener(AddUser2GroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedIndex = position;
		if (position == activity.members.size() - 1) {
			Intent intent = new Intent(activity.context, ChooseFellows2Add2GroupActivity_AddMember.class);
			intent.putExtra("groupid", activity.groupId);
			// the picker drops the last entry, the "add" cell, and shows the rest as members already
			intent.putExtra("jsonlist_groupmembers",
					new Gson().toJson(activity.members, new TownsmanListTypeToken(this).getType()));
			activity.startActivityForResult(intent, 2);
			return;
		}
		Townsman townsman = activity.members.get(position);
		if (CommonCTQT.isCurrentUser(activity.context, townsman.getUserId())) {
			activity.startActivity(new Intent(activity.context, MyFutureActivity.class));
		} else {
			Intent intent = new Intent(activity.context, FriendInfoActivity.class);
			intent.putExtra("townsMan", townsman);
			activity.startActivity(intent);
		}
	}
}
