package teltetia.qt.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the home message list when a chat or synced content was stored.
 */
final class MessageReloadReceiver extends BroadcastReceiver {
	final MessageActivity activity;

	MessageReloadReceiver(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		new MessageSelectDbLauncher(activity).loadMessages();
	}
}
