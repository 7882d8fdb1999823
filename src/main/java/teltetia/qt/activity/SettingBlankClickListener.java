package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

/**
 * Row 4 of the mall's management screen (account balance): opens the account balances.
 */
final class SettingBlankClickListener implements View.OnClickListener {
	private final WCSettingActivity activity;

	SettingBlankClickListener(WCSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context, AccountInfoActivity.class));
	}
}
