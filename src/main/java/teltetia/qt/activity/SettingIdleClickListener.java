package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

/**
 * Row 7 of the mall's management screen (about): opens the about screen.
 */
final class SettingIdleClickListener implements View.OnClickListener {
	private final WCSettingActivity activity;

	SettingIdleClickListener(WCSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context, AboutActivity.class));
	}
}
