/*
 * Back-button handler that simply finishes RegisterVerifyActivity.
 */
package teltetia.qt.activity;

import android.view.View;

final class VerifyBackListener implements View.OnClickListener {

	private RegisterVerifyActivity activity;

	VerifyBackListener(RegisterVerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
