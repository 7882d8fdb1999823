/*
 * Confirm-button listener for the membership offer dialog. It dismisses the dialog, then opens
 * MemberActivity through the settings activity held by its owning click listener.
 */
package teltetia.qt.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class VipConfirmDialogListener implements DialogInterface.OnClickListener {
		VipConfirmDialogListener(SettingVipClickListener setvipclicklistener) {
		owner = setvipclicklistener;
	}

	public void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
		owner.activity.startActivity(new Intent(owner.activity.context, MemberActivity.class));

	}
 final SettingVipClickListener owner;


}
