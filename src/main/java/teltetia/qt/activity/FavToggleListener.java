package teltetia.qt.activity;

import android.view.View;

/**
 * A tap on the row toggles its checkbox and keeps the new state in isFav as "1" or "0"; it is
 * stored only when the user saves.
 */
final class FavToggleListener implements View.OnClickListener {

	private final ChooseInformationActivity activity;

	FavToggleListener(ChooseInformationActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.favCheck.toggle();
		activity.isFav = activity.favCheck.isChecked() ? "1" : "0";
	}
}
