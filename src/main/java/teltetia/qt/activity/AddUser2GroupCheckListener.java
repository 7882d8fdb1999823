package teltetia.qt.activity;

import android.widget.CompoundButton;

import teltetia.qt.commond.CommonCTQT;

/**
 * The mute box of the group settings: a checked box silences this group's pushes.
 */
final class AddUser2GroupCheckListener implements CompoundButton.OnCheckedChangeListener {
	final AddUser2GroupActivity activity;

	AddUser2GroupCheckListener(AddUser2GroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		CommonCTQT.setGroupMuted(activity.context, activity.groupId, isChecked);
	}
}
