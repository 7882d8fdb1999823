package teltetia.qt.activity;

import android.view.View;

/**
 * Leaves the towns without a pick. townsPicked tells the area screen underneath to drop the area
 * it appended to the pending hometown.
 */
final class TownsDoneClickListener implements View.OnClickListener {

	private final ChooseTownsActivity activity;

	TownsDoneClickListener(ChooseTownsActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		ChooseTownsActivity.townsPicked = true;
		activity.finish();
	}
}
