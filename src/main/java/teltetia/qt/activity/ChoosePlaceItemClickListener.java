package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A region of WCChoosePlaceActivity: goes back to the order confirmation with it ("city").
 */
final class ChoosePlaceItemClickListener implements AdapterView.OnItemClickListener {
	private final WCChoosePlaceActivity activity;

	ChoosePlaceItemClickListener(WCChoosePlaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, WCOrderConfirm2Activity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("city", (String) parent.getItemAtPosition(position));
		activity.startActivity(intent);
		activity.finish();
	}
}
