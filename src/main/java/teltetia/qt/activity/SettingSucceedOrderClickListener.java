package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

/**
 * Row 3 of the mall's management screen: the completed orders.
 */
final class SettingSucceedOrderClickListener implements View.OnClickListener {
	private final WCSettingActivity activity;

	SettingSucceedOrderClickListener(WCSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context, WCSucceedOrderActivity.class));
	}
}
