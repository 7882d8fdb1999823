package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

/**
 * Close button of the mall's management screen: back to the phone mall, as the Back key there
 * does.
 */
final class SettingMallClickListener implements View.OnClickListener {
	private final WCSettingActivity activity;

	SettingMallClickListener(WCSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context, WCMallActivity.class));
		activity.finish();
	}
}
