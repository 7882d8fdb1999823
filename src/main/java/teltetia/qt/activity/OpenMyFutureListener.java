package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the user's own profile (MyFutureActivity) from the settings screen, which stays
 * underneath so back returns here.
 */
final class OpenMyFutureListener implements View.OnClickListener {

	private final SettingActivity activity;

	OpenMyFutureListener(SettingActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity.context, MyFutureActivity.class);
		activity.startActivity(intent);
	}
}
