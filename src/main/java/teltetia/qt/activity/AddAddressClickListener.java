package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

/**
 * "New" button of the address list: opens an empty address form.
 */
final class AddAddressClickListener implements View.OnClickListener {
	private final WCAddressListActivity activity;

	AddAddressClickListener(WCAddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context, WCAddAddressActivity.class));
	}
}
