package teltetia.qt.activity;

import android.view.View;

/**
 * Back button of the contact search results: closes them.
 */
final class SearchCloseClickListener implements View.OnClickListener {
	final ChooseFriendsToShareActivity_Search activity;

	SearchCloseClickListener(ChooseFriendsToShareActivity_Search activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
