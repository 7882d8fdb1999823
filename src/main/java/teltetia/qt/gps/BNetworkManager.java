/*
 * Process-wide singleton that ties the map manager, a reverse-geocode search and a location
 * listener to one activity. init must run first; start and refresh only post messages to
 * BNetworkManagerHandler, which turns location updates on or restarts them. Results land in static
 * coordinate, point and address fields that the listeners in this package share.
 */
package teltetia.qt.gps;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Handler;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MapView;

public final class BNetworkManager {
	private static BNetworkManager instance;
	public MapView mapView = null;
	public static double longitude, latitude;
	public static String address = "";
	BMapManager mapManager;
	MKSearch search;
	BNetworkLocationListener locationListener;
	/**
	 * True while location updates are not requested; the handler checks and flips it.
	 */
	boolean locating;
	private Handler handler;
	Location lastLocation = null;
	public static GeoPoint lastPoint;
	public String coordinateText = "";
	public Activity activity;
	public Context context;

	public static BNetworkManager getInstance() {
		if (instance == null) {
			instance = new BNetworkManager();
		}
		return instance;
	}

	public final void init(Activity context) {
		activity = context;
		this.context = this.activity.getApplicationContext();
		this.mapManager = BMapManagerProvider.getMapManager(this.activity);
		this.mapManager.init("YOUR_BAIDU_MAP_API_KEY", null);
		this.mapManager.start();
		// The handler binds to the looper of the thread that calls init, so its messages run on
		// that thread.
		this.handler = new BNetworkManagerHandler(this, (byte) 0);
		search = new MKSearch();
		search.init(this.mapManager, new BNetworkManager$MySearchListener(this));
		this.locationListener = new BNetworkLocationListener(this, (byte) 0);
		locating = true;
	}

	public final void start() {
		// Message 0 starts updates only if they are off; before init the handler is null and the
		// call does nothing.
		if (this.handler != null)
			this.handler.sendEmptyMessage(0);
	}

	public final void refresh() {
		// Message 2 removes any running updates and requests them again.
		if (this.handler != null)
			this.handler.sendEmptyMessage(2);
	}

}
