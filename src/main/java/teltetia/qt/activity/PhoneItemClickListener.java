package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A phone of the mall grid: opens its page. WCPhoneListActivity reads the phone from
 * WCMallActivity.phoneList at "position".
 */
final class PhoneItemClickListener implements AdapterView.OnItemClickListener {
	private final WCMallActivity activity;

	PhoneItemClickListener(WCMallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity.context, WCPhoneListActivity.class);
		intent.putExtra("position", position);
		intent.putExtra("frombuy", false);
		activity.startActivity(intent);
	}
}
