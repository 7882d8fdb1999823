package teltetia.qt.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * "确认并注册": the number is right but its code was not read, so the code is typed by hand on
 * RegisterRandomcodeActivity2.
 */
final class ConfirmRegisterListener implements DialogInterface.OnClickListener {

	final RegisterVerifyPhoneActivity activity;
	private final String phone;

	ConfirmRegisterListener(RegisterVerifyPhoneActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(activity.context, RegisterRandomcodeActivity2.class);
		intent.putExtra("phonenumber", phone);
		intent.putExtra("phoneArea", activity.phoneText);
		activity.startActivity(intent);
	}
}
