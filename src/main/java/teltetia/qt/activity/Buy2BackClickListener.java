package teltetia.qt.activity;

import android.view.View;

/**
 * Back button of the product and package step: closes it.
 */
final class Buy2BackClickListener implements View.OnClickListener {
	private final WCIwant2Buy2Activity activity;

	Buy2BackClickListener(WCIwant2Buy2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
