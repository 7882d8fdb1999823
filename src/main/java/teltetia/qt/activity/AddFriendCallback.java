package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.OnFriendCancelledListener;

/**
 * Runs after the friendship was cancelled on the old profile: the remark row hides, the button
 * offers adding again and the local copy drops the friend.
 */
final class AddFriendCallback implements OnFriendCancelledListener {
	final FriendInfoOldActivity activity;

	AddFriendCallback(FriendInfoOldActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFriendCancelled() {
		activity.townsman.setRelation("0");
		activity.remarkLayout.setVisibility(View.INVISIBLE);
		activity.friendButton.setText("加为好友");
		CommonCTQT.deleteFriend(activity.context, activity.townsman);
	}
}
