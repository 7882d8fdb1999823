package teltetia.qt.activity;

import android.view.View;
import android.widget.Toast;

/**
 * Previous button of a phone page: shows the phone before this one in the same list.
 */
final class PhoneListPrevClickListener implements View.OnClickListener {
	private final WCPhoneListActivity activity;

	PhoneListPrevClickListener(WCPhoneListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (WCPhoneListActivity.selectedPosition <= 0) {
			Toast.makeText(activity.getApplicationContext(), "已经是第一款手机", Toast.LENGTH_SHORT).show();
			return;
		}
		WCPhoneListActivity.hideDots(activity);
		WCPhoneListActivity.selectedPosition--;
		activity.loadPhoneSource();
		activity.initViews();
	}
}
