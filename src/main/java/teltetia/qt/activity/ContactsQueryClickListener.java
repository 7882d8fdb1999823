package teltetia.qt.activity;

import android.view.View;

/**
 * Reads the phone book again and has the server match it anew.
 */
final class ContactsQueryClickListener implements View.OnClickListener {
	final ChooseFriendsToShareActivity activity;

	ContactsQueryClickListener(ChooseFriendsToShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		((ContactsQueryHandler) activity.mQueryHandler).startQuery();
	}
}
