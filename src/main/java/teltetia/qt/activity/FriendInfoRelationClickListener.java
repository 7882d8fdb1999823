package teltetia.qt.activity;

import android.view.View;

/**
 * The profile's friend button: a friend is offered the cancel dialog, anyone else the friend
 * request with its verification message.
 */
final class FriendInfoRelationClickListener implements View.OnClickListener {
	final FriendInfoActivity activity;

	FriendInfoRelationClickListener(FriendInfoActivity activity) {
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
