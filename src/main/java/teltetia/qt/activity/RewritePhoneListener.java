package teltetia.qt.activity;

import android.content.DialogInterface;

/**
 * "重新填写": clears the phone field for a new number.
 */
final class RewritePhoneListener implements DialogInterface.OnClickListener {

	final RegisterVerifyPhoneActivity activity;

	RewritePhoneListener(RegisterVerifyPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.phoneEdit.setText("");
	}
}
