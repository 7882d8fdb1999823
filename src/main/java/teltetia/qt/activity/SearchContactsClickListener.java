package teltetia.qt.activity;

import android.view.View;

/**
 * Reads the phone book again and has the server match it anew.
 */
final class SearchContactsClickListener implements View.OnClickListener {
	final ChooseFriendsToShareActivity_Search activity;

	SearchContactsClickListener(ChooseFriendsToShareActivity_Search activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		((ContactQueryHandler) activity.mQueryHandler).startQuery();
	}
}
