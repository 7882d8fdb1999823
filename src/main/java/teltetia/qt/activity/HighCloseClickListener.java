package teltetia.qt.activity;

import android.view.View;

/**
 * Closes the education picker without a choice.
 */
final class HighCloseClickListener implements View.OnClickListener {
	private final ChooseHighActivity activity;

	HighCloseClickListener(ChooseHighActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
