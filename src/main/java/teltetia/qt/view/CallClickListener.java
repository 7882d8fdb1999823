/*
 * Places a phone call to the stored number when the user accepts the second confirmation that
 * CallConfirmDialog shows. It dismisses that confirmation first.
 */
package teltetia.qt.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

final class CallClickListener implements DialogInterface.OnClickListener {
	
	final CallConfirmDialog owner;

	private final String phone;
	
	CallClickListener(CallConfirmDialog owner, String phone) {
		this.owner = owner;
		this.phone = phone;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_CALL);
		Log.i("zhongshanqun", "townsman phone: " + phone);
		// ACTION_CALL dials at once with no dialer step, which needs the CALL_PHONE permission.
		// NEW_TASK lets the intent start from any context.
		intent.setData(Uri.parse("tel:" + phone));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		owner.context.startActivity(intent);
	}
}
