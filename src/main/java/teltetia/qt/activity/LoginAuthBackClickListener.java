package teltetia.qt.activity;

import android.view.View;

final class LoginAuthBackClickListener implements View.OnClickListener {
	private final LoginAuthActivity activity;

	LoginAuthBackClickListener(LoginAuthActivity activity) {
		this.activity = activity;
	}

	/**
	 * Closes the authentication screen.
	 */
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
