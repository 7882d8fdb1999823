package teltetia.qt.activity;

import android.view.View;

final class AccountBackClickListener implements View.OnClickListener {
	private final AccountInfoActivity activity;

	AccountBackClickListener(AccountInfoActivity activity) {
		this.activity = activity;
	}

	/**
	 * Closes the account screen.
	 */
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
