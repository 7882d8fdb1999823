package teltetia.qt.activity;

import android.view.View;

/**
 * Closes the "my questions" screen.
 */
final class AnswerListCloseClickListener implements View.OnClickListener {
	private final AnswerListMyActivity activity;

	AnswerListCloseClickListener(AnswerListMyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
