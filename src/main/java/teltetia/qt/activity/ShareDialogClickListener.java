package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.commond.CommonCTQT;

/**
 * The bell button: asks to switch group message reminders to the other state.
 */
final class ShareDialogClickListener implements View.OnClickListener {
	final GroupTalkTureActivity activity;

	ShareDialogClickListener(GroupTalkTureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// hidden messages: offer to turn reminders on, and the other way round
		new ReminderSwitchDialog(activity, activity.activity, CommonCTQT.isHideGroupMessage(activity.activity)).show();
	}
}
