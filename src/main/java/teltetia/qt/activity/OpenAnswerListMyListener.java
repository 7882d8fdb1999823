package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the user's own questions.
 */
final class OpenAnswerListMyListener implements View.OnClickListener {
	private final AnswerListActivity activity;

	OpenAnswerListMyListener(AnswerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context, AnswerListMyActivity.class));
	}
}
