package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.view.Callback;

/**
 * Runs when the friend request finds the two already friends: the old profile shows the remark
 * row and offers cancelling.
 */
final class CancelFriendCallback implements Callback {
	final FriendInfoOldActivity activity;

	CancelFriendCallback(FriendInfoOldActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDone() {
		activity.townsman.setRelation("1");
		activity.remarkLayout.setVisibility(View.VISIBLE);
		activity.friendButton.setText("取消好友");
	}
}
