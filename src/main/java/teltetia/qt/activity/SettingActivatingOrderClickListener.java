package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

/**
 * Row 2 of the mall's management screen: the shipped orders waiting to be received.
 */
final class SettingActivatingOrderClickListener implements View.OnClickListener {
	private final WCSettingActivity activity;

	SettingActivatingOrderClickListener(WCSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context, WCActivatingOrderActivity.class));
	}
}
