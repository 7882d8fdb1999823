package teltetia.qt.activity;

import android.view.View;

/**
 * The friend button of the old profile: a friend is offered the cancel dialog, anyone else the
 * friend request with a verification message.
 */
final class FriendRelationClickListener implements View.OnClickListener {
	final FriendInfoOldActivity activity;

	FriendRelationClickListener(FriendInfoOldActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if ("1".equals(activity.townsman.getRelation()))
			activity.cancelFriendDialog.show();
		else
			activity.friendVerifyDialog.show();
	}
}
