/*
 * Runs the same start, stop and restart commands as BNetworkManagerHandler, but for
 * LocationHelper. Message 0 starts updates if they are off, 1 stops them if they are on, and 2
 * removes any running updates and requests them again. helper.locating is true while updates are
 * off, so a repeated 0 or 1 does nothing.
 */
package teltetia.qt.gps;

import android.os.Handler;
import android.os.Message;

final class LocationHandler extends Handler {
	
	final LocationHelper helper;

	private LocationHandler(LocationHelper locationHelper) {
		this.helper=locationHelper;
	}

	LocationHandler(LocationHelper locationHelper, byte b) {
		this(locationHelper);
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			if (helper.locating) {
				helper.mapManager.getLocationManager().requestLocationUpdates(helper.locationListener);
				helper.mapManager.start();
				helper.locating = false;
			}
			break;
		case 1:
			if (!helper.locating) {
				helper.mapManager.getLocationManager().removeUpdates(helper.locationListener);
				helper.mapManager.stop();
				helper.locating  = true;
			}
			break;
		case 2:
			if (!helper.locating) {
				helper.mapManager.getLocationManager().removeUpdates(helper.locationListener);
				helper.mapManager.stop();
			}
			// Requested whatever the previous state was, so a restart always leaves locating
			// false.
			helper.mapManager.getLocationManager().requestLocationUpdates(helper.locationListener);
			helper.mapManager.start();
			helper.locating = false;
			break;
		}
	}

}
