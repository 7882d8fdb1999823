package teltetia.qt.activity;

import android.view.View;
import android.widget.Toast;

/**
 * Next button of a phone page: shows the phone after this one in the same list.
 */
final class PhoneListNextClickListener implements View.OnClickListener {
	private final WCPhoneListActivity activity;

	PhoneListNextClickListener(WCPhoneListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (WCPhoneListActivity.selectedPosition >= activity.buyCount - 1) {
			Toast.makeText(activity.getApplicationContext(), "已经是最后一款手机", Toast.LENGTH_SHORT).show();
			return;
		}
		WCPhoneListActivity.hideDots(activity);
		WCPhoneListActivity.selectedPosition++;
		activity.loadPhoneSource();
		activity.initViews();
	}
}
