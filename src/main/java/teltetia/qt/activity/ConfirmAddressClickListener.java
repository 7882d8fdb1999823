package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

/**
 * "Change" button of the shown delivery address: opens the address list to pick another one,
 * which comes back through onNewIntent. The addresses are read again on return, as they may have
 * been edited there.
 */
final class ConfirmAddressClickListener implements View.OnClickListener {
	private final WCOrderConfirm2Activity activity;

	ConfirmAddressClickListener(WCOrderConfirm2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.addressChanged = true;
		Intent intent = new Intent(activity, WCAddressListActivity.class);
		intent.putExtra("chooseaddress", true);
		activity.startActivity(intent);
	}
}
