package teltetia.qt.activity;

import android.view.View;

/**
 * Back button of the contact picker: closes it.
 */
final class CloseClickListener3 implements View.OnClickListener {
	final ChooseFriendsToShareActivity activity;

	CloseClickListener3(ChooseFriendsToShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
