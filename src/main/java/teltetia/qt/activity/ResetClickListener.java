package teltetia.qt.activity;

import android.view.View;

/**
 * Tapping the avatar: hides input first, then offers camera or gallery for a new one.
 */
final class ResetClickListener implements View.OnClickListener {

	ResetClickListener(MyFutureActivity myfutureactivity) {
		activity = myfutureactivity;
	}

	public final void onClick(View view) {
		MyFutureActivity.closeInputPanel(activity);
		MyFutureActivity.resetFields(activity);
	}

	final MyFutureActivity activity;
}
