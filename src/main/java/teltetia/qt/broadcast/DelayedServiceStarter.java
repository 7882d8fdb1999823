/*
 * Waits 20 seconds on its own thread, then starts PushNoficationService using the context stored
 * on the ConnectionChangeReceiver that created it.
 */
package teltetia.qt.broadcast;

import android.content.Intent;

import teltetia.qt.service.PushNoficationService;

final class DelayedServiceStarter implements Runnable {

	final ConnectionChangeReceiver receiver;

	DelayedServiceStarter(ConnectionChangeReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(20000L);
		} catch (InterruptedException e) {
			// An interruption only cuts the wait short; the service is still started afterwards.
			e.printStackTrace();
		}
		this.receiver.context.startService(new Intent(this.receiver.context,
				PushNoficationService.class));
	}
}
