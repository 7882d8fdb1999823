package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

/**
 * Address row shown while the order has no delivery address: opens the address form; the saved
 * address is read on return.
 */
final class SelectAddressClickListener implements View.OnClickListener {
	private final WCOrderConfirm2Activity activity;

	SelectAddressClickListener(WCOrderConfirm2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.addressChanged = true;
		activity.startActivity(new Intent(activity, WCAddAddressActivity.class));
	}
}
