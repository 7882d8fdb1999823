package teltetia.qt.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * New group talks were stored (action.groupchat): the list is reloaded.
 */
final class RefreshBroadcastReceiver extends BroadcastReceiver {
	final GroupTalkTureActivity activity;

	RefreshBroadcastReceiver(GroupTalkTureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		new TalkLoader(activity).loadTalks();
	}
}
