/*
 * Applies a remark saved in the dialog: it shows the remark, sets FriendInfoActivity's static
 * editing flag, stores the remark on the friend, then syncs it and renames the conversation
 * through CommonCTQT. It reaches the activity through the button listener that created it.
 */
package teltetia.qt.activity;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.OnRemarkSavedListener;

final class RemarkSaveCallback implements OnRemarkSavedListener {
	final RemarkButtonListener buttonListener;
	
	RemarkSaveCallback(RemarkButtonListener outer){
		buttonListener = outer;
	}
	
	@Override
	public final void onRemarkSaved(String remark) {
		buttonListener.activity.remarkView.setText(remark);
        FriendInfoActivity.isEditing = true;
        buttonListener.activity.townsman.setRemark(remark);
        //同步
        CommonCTQT.updateFriendRemark(buttonListener.activity.context, buttonListener.activity.townsman);
        CommonCTQT.renameConversation(buttonListener.activity.context, buttonListener.activity.townsman);
	}
}
