package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

/**
 * Close button of the orders waiting for payment: goes to the mall's management screen, as the
 * Back key there does.
 */
final class PayingOrderSettingsClickListener implements View.OnClickListener {
	private final WCPayingOrderActivity activity;

	PayingOrderSettingsClickListener(WCPayingOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context, WCSettingActivity.class));
		activity.finish();
	}
}
