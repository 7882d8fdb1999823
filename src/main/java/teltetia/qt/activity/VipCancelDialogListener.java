/*
 * Cancel-button listener for the membership offer dialog; it only dismisses the dialog and starts
 * nothing.
 */
package teltetia.qt.activity;

import android.content.DialogInterface;

final class VipCancelDialogListener implements DialogInterface.OnClickListener {
    /**Cancel*/
	VipCancelDialogListener(SettingVipClickListener setvipclicklistener) {
		owner = setvipclicklistener;
	}

	public void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();

	}
 final SettingVipClickListener owner;

}
