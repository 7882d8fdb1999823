/*
 * Click handler that closes the owning account-info screen by calling finish on it, whichever view
 * was clicked.
 */
package teltetia.qt.activity;

import android.view.View;

final class AccountInfoFinishListener implements View.OnClickListener {
	final AccountInfoActivity owner;

	AccountInfoFinishListener(AccountInfoActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.finish();
	}
}
