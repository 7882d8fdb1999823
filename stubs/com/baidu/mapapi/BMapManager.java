// Stand-in for the Baidu map SDK's engine manager: holds the context and the location manager.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	final Context context;
	private final MKLocationManager locationManager;

	public BMapManager(Context context) {
		this.context = context.getApplicationContext();
		locationManager = new MKLocationManager(this.context);
	}

	public boolean init(String key, Object listener) {
		return true;
	}

	public boolean start() {
		return true;
	}

	public boolean stop() {
		return true;
	}

	public void destroy() {
		locationManager.removeAll();
	}

	public MKLocationManager getLocationManager() {
		return locationManager;
	}
}
