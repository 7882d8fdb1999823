/*
 * Closes the area screen when its view is clicked, without saving any selection.
 */
package teltetia.qt.activity;

import android.view.View;

final class CloseAreaClickListener implements View.OnClickListener {

	CloseAreaClickListener(MyAreaActivity myAreaActivity) {
		this.activity = myAreaActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

	final MyAreaActivity activity;
}
