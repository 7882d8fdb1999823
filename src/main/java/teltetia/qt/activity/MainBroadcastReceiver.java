package teltetia.qt.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * action.count: recount the badge of the "tab" extra; action.main: recount the message badge;
 * action.forceexit: log this phone out.
 */
final class MainBroadcastReceiver extends BroadcastReceiver {
	final MainActivity activity;

	MainBroadcastReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("teltetia.qt.activity.action.forceexit".equals(action))
			activity.forceExit();
		else if ("teltetia.qt.activity.action.main".equals(action))
			activity.updateCount(MainActivity.TAB_MESSAGE);
		else
			activity.updateCount(intent.getIntExtra("tab", MainActivity.TAB_MESSAGE));
	}
}
