// Stand-in for the Baidu map SDK's location manager: reports the device location from android.location.LocationManager.
package com.baidu.mapapi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MKLocationManager {
	private static final long INTERVAL = 5000;
	private final LocationManager manager;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<LocationListener, android.location.LocationListener> relays = new HashMap<LocationListener, android.location.LocationListener>();

	MKLocationManager(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void requestLocationUpdates(final LocationListener listener) {
		removeUpdates(listener);
		final android.location.LocationListener relay = new android.location.LocationListener() {
			public void onLocationChanged(Location location) {
				listener.onLocationChanged(location);
			}

			public void onStatusChanged(String provider, int status, Bundle extras) {
			}

			public void onProviderEnabled(String provider) {
			}

			public void onProviderDisabled(String provider) {
			}
		};
		relays.put(listener, relay);
		Location last = null;
		try {
			for (String provider : manager.getProviders(true)) {
				manager.requestLocationUpdates(provider, INTERVAL, 0, relay, Looper.getMainLooper());
				Location known = manager.getLastKnownLocation(provider);
				if (known != null && (last == null || known.getTime() > last.getTime())) {
					last = known;
				}
			}
		} catch (SecurityException e) {
			Log.w("MKLocationManager", "no location permission", e);
		}
		if (last != null) {
			final Location fix = last;
			handler.post(new Runnable() {
				public void run() {
					if (relays.get(listener) == relay) {
						listener.onLocationChanged(fix);
					}
				}
			});
		}
	}

	public void removeUpdates(LocationListener listener) {
		android.location.LocationListener relay = relays.remove(listener);
		if (relay != null) {
			manager.removeUpdates(relay);
		}
	}

	void removeAll() {
		for (LocationListener listener : new ArrayList<LocationListener>(relays.keySet())) {
			removeUpdates(listener);
		}
	}
}
