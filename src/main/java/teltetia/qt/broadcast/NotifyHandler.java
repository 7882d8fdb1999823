/*
 * Handler that, for each recognised message code, posts the notification last built by
 * MessageReceiver under a fixed notification id matching the ids showNotification uses. It reads
 * MessageReceiver's static manager and notification fields, so showNotification must have run
 * before a message arrives; unlisted codes hit default and do nothing.
 */
package teltetia.qt.broadcast;

import android.os.Handler;
import android.os.Message;

final class NotifyHandler extends Handler {
	final MessageReceiver receiver;

	NotifyHandler(MessageReceiver receiver) {
		this.receiver = receiver;
	}

	public final void handleMessage(Message msg) {
		// A message is skipped entirely when the handling thread has been interrupted.
		if (!Thread.currentThread().isInterrupted()) {
			switch (msg.what) {
			default:
				break;
			case 272:
				MessageReceiver.notificationManager.notify(3,
						MessageReceiver.notification);
				break;
			case 265:
				MessageReceiver.notificationManager.notify(2,
						MessageReceiver.notification);
				break;
			case 264:
				MessageReceiver.notificationManager.notify(1,
						MessageReceiver.notification);
				break;
			case 273:
			
				MessageReceiver.notificationManager.notify(4,
						MessageReceiver.notification);
				break;
			case 276:
				MessageReceiver.notificationManager.notify(5,
						MessageReceiver.notification);
				break;
			case 277:
				MessageReceiver.notificationManager.notify(6,
						MessageReceiver.notification);
				break;
			case 278:
				MessageReceiver.notificationManager.notify(7,
						MessageReceiver.notification);
				break;
			case 279:
				MessageReceiver.notificationManager.notify(8,
						MessageReceiver.notification);
				break;
			case 280:
				MessageReceiver.notificationManager.notify(9,
						MessageReceiver.notification);
				break;
			}
		}
	}
}
