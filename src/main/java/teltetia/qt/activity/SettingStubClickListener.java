package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

/**
 * Row 5 of the mall's management screen (phone bill balance): opens the phone bill balance
 * and top-up screen.
 */
final class SettingStubClickListener implements View.OnClickListener {
	private final WCSettingActivity activity;

	SettingStubClickListener(WCSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context, PhoneRechargeActivity.class));
	}
}
