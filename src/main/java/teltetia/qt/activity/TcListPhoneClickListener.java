package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * "Apply now" of the package details: opens the product and package step with the package shown
 * (WCTcListActivity.selectedMainBean) and the phones it comes with. Opened from the buy step
 * (not from the mall), that step is brought back instead of stacking another one.
 */
final class TcListPhoneClickListener implements View.OnClickListener {
	private final WCTcListActivity activity;
	private final boolean fromMall;

	TcListPhoneClickListener(WCTcListActivity activity, boolean fromMall) {
		this.activity = activity;
		this.fromMall = fromMall;
	}

	@Override
	public void onClick(View v) {
		if (WCTcListActivity.selectedMainBean == null) {
			Toast.makeText(activity.getApplicationContext(), "请选择套餐", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(activity, WCIwant2Buy2Activity.class);
		intent.putExtra("tcIndependentBean", WCTcListActivity.selectedMainBean);
		if (!fromMall) {
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		activity.startActivity(intent);
		activity.finish();
	}
}
