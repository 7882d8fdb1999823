/*
 * Opens a RemarkDialog prefilled with the friend's id and current remark. The RemarkSaveCallback
 * attached to the dialog applies the saved remark to the screen and syncs it.
 */
package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.view.RemarkDialog;

final class RemarkButtonListener implements View.OnClickListener {
	final FriendInfoActivity activity;
	
	RemarkButtonListener(FriendInfoActivity activity){
		this.activity = activity;
	}
    @Override
    public final void onClick(View v) {
        // Each click builds a new dialog and replaces remarkDialog.
        activity.remarkDialog = new RemarkDialog(activity.context, activity.townsman.getUserId(), activity.townsman.getRemark());
        activity.remarkDialog.show();
        activity.remarkDialog.setListener(new RemarkSaveCallback(this));
    }
}
