/*
 * Records the row picked in the gender dialog on RegisterActivity, shows its label, and closes the
 * dialog.
 */
package teltetia.qt.activity;

import android.content.DialogInterface;

final class GenderDialogListener implements DialogInterface.OnClickListener {
    final GenderClickListener2 parent;

    GenderDialogListener(GenderClickListener2 genderclicklistener2) {
        parent = genderclicklistener2;
    }

	@Override
	public final void onClick(DialogInterface dialog, int index) {
		// The index is stored as text, so picking the second row gives "1"; RegisterSubmitListener
		// treats an empty pendingText as no gender chosen.
		parent.activity.pendingText = String.valueOf(index);
		// Only indices 0 and 1 get a label, female and male; any other row still sets pendingText
		// but leaves hintText as it was.
		if (index == 0) {
			parent.activity.hintText.setText("女");
		} else if (index == 1) {
			parent.activity.hintText.setText("男");
		}
		dialog.dismiss();
	}
}
