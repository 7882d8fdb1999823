package teltetia.qt.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * "Pay" link of the order success screen: opens the list of orders waiting for payment (target)
 * and leaves the success screen. Nothing is paid here.
 */
final class OpenActivityClickListener implements View.OnClickListener {
	private final WCOrderSucceed2Activity activity;
	private final Class<? extends Activity> target;

	OpenActivityClickListener(WCOrderSucceed2Activity activity, Class<? extends Activity> target) {
		this.activity = activity;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, target));
		activity.finish();
	}
}
