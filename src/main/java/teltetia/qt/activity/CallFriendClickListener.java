package teltetia.qt.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;

/**
 * The call button of the old profile. The call goes out when both sides have the free-call order
 * ("2"); without it the own side is offered to activate it, otherwise the other side is invited by
 * SMS.
 */
final class CallFriendClickListener implements View.OnClickListener {
	final FriendInfoOldActivity activity;

	CallFriendClickListener(FriendInfoOldActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (!"2".equals(CommonUtil.getLxqOrder(activity.context))) {
			activity.activateChatDialog.show();
		} else if (!"2".equals(activity.townsman.getLxqOrder())) {
			activity.customDialog.show();
		} else {
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.townsman.getPhone()));
			activity.startActivity(intent);
			CommonCTQT.recordTownsmanCall(activity.context, activity.townsman);
		}
	}
}
