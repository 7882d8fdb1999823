package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

/**
 * Row 6 of the mall's management screen: the delivery addresses.
 */
final class SettingAddressClickListener implements View.OnClickListener {
	private final WCSettingActivity activity;

	SettingAddressClickListener(WCSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context, WCAddressListActivity.class));
	}
}
