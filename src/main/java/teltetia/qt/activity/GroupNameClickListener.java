/*
 * On click, opens the screen for changing the group name. It passes the activity's groupId as the
 * "groupid" extra and starts the screen for a result under request code 3.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class GroupNameClickListener implements View.OnClickListener {
	
	final AddUser2GroupActivity activity;
	
	GroupNameClickListener(AddUser2GroupActivity addUser2GroupActivity) {
		activity = addUser2GroupActivity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.context, ChangeCusGroupNameActivity.class);
		// 传递groupid
		intent.putExtra("groupid", activity.groupId);
		activity.startActivityForResult(intent, 3);
	}
}
