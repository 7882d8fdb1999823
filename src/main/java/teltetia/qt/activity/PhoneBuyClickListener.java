package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

/**
 * "See all" button of a phone page: opens the full specifications the page put into the intent.
 */
final class PhoneBuyClickListener implements View.OnClickListener {
	private final WCPhoneListActivity activity;
	private final Intent intent;

	PhoneBuyClickListener(WCPhoneListActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(intent);
	}
}
