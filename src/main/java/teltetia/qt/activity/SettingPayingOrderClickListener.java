package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

/**
 * Row 1 of the mall's management screen: the placed orders still waiting (unpaid).
 */
final class SettingPayingOrderClickListener implements View.OnClickListener {
	private final WCSettingActivity activity;

	SettingPayingOrderClickListener(WCSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context, WCPayingOrderActivity.class));
	}
}
