package teltetia.qt.activity;

import android.view.View;

/**
 * Back button of the address list: closes it.
 */
final class AddressListBackClickListener implements View.OnClickListener {
	private final WCAddressListActivity activity;

	AddressListBackClickListener(WCAddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
