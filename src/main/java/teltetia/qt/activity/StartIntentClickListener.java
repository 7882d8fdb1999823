package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

/**
 * Buy button of a phone page: opens the product and package step with the shown phone.
 */
final class StartIntentClickListener implements View.OnClickListener {
	private final WCPhoneListActivity activity;
	private final Intent intent;

	StartIntentClickListener(WCPhoneListActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(intent);
	}
}
