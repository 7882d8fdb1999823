package teltetia.qt.activity;

import android.view.View;

/**
 * Hides input first, then resets the form fields.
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
