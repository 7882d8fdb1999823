/*
 * Click handler that closes the build-group selection screen by calling finish on it.
 */
package teltetia.qt.activity;

import android.view.View;

final class BuildGroupFinishListener implements android.view.View.OnClickListener {
	final ChooseFellows2Add2GroupActivity_BuildGroup owner;

	BuildGroupFinishListener(ChooseFellows2Add2GroupActivity_BuildGroup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.finish();
	}
}
