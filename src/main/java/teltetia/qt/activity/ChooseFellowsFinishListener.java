/*
 * Click handler that closes the add-member selection screen by calling finish on it, discarding
 * any checks.
 */
package teltetia.qt.activity;

import android.view.View;

final class ChooseFellowsFinishListener implements View.OnClickListener {
	final ChooseFellows2Add2GroupActivity_AddMember owner;

	ChooseFellowsFinishListener(ChooseFellows2Add2GroupActivity_AddMember owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.finish();
	}
}
