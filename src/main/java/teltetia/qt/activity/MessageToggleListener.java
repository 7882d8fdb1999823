package teltetia.qt.activity;

import android.view.View;

/**
 * A tap on the row toggles its checkbox and keeps the new state in isMessage as "1" or "0"; it is
 * stored only when the user saves.
 */
final class MessageToggleListener implements View.OnClickListener {

	private final ChooseInformationActivity activity;

	MessageToggleListener(ChooseInformationActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.messageCheck.toggle();
		activity.isMessage = activity.messageCheck.isChecked() ? "1" : "0";
	}
}
