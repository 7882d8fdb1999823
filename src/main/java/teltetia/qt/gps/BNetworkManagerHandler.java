/*
 * Carries out the location commands for BNetworkManager on the handler's thread and keeps the
 * manager's locating flag in step. Message 0 starts updates, 1 stops them, 2 restarts them, and
 * any other value does nothing. Because the flag is true while updates are off, a repeated start
 * or stop is ignored.
 */
package teltetia.qt.gps;

import android.os.Handler;
import android.os.Message;

final class BNetworkManagerHandler extends Handler {
	
	final BNetworkManager manager;

	private BNetworkManagerHandler(BNetworkManager networkManager) {
		this.manager = networkManager;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			if (this.manager.locating) {
				this.manager.mapManager.getLocationManager().requestLocationUpdates(this.manager.locationListener);
				this.manager.mapManager.start();
				this.manager.locating = false;
			}
			break;
		case 1:
			if (!this.manager.locating) {
				this.manager.mapManager.getLocationManager().removeUpdates(this.manager.locationListener);
				this.manager.mapManager.stop();
				this.manager.locating  = true;
			}
			break;
		case 2:
			// Running updates are removed first, then updates are requested whatever the previous
			// state, leaving locating false.
			if (!this.manager.locating) {
				this.manager.mapManager.getLocationManager().removeUpdates(this.manager.locationListener);
				this.manager.mapManager.stop();
			}
			this.manager.mapManager.getLocationManager().requestLocationUpdates(this.manager.locationListener);
			this.manager.mapManager.start();
			this.manager.locating = false;
			break;
		}
	}

	BNetworkManagerHandler(BNetworkManager networkManager, byte b) {
		this(networkManager);
	}
}
