package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

/**
 * Orders button of the phone mall: opens the mall's management screen (orders and addresses).
 */
final class CartClickListener implements View.OnClickListener {
	private final WCMallActivity activity;

	CartClickListener(WCMallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, WCSettingActivity.class);
		activity.startActivity(intent);
	}
}
