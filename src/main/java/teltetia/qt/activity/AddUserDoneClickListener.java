package teltetia.qt.activity;

import android.view.View;

/**
 * Back button of the group settings: closes the screen.
 */
final class AddUserDoneClickListener implements View.OnClickListener {
	final AddUser2GroupActivity activity;

	AddUserDoneClickListener(AddUser2GroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
