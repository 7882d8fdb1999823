/*
 * Click handler that closes the date-choosing screen by calling finish on it.
 */
package teltetia.qt.activity;

import android.view.View;

final class ChooseDateFinishListener implements View.OnClickListener {
	final ChooseDateActivity owner;

	ChooseDateFinishListener(ChooseDateActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.finish();
	}
}
