package teltetia.qt.activity;

import android.view.View;

/**
 * Asks for the balances again; the answer replaces the three values on the screen.
 */
final class AccountInfoClickListener implements View.OnClickListener {
	private final AccountInfoActivity activity;

	AccountInfoClickListener(AccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.loadAccountInfo();
	}
}
