/*
 * Singleton that locates either a given target point or the device on a map screen. locate binds
 * the helper to a MapActivity and its MapView and sets up the map manager, search and listeners.
 * It then reverse-geocodes the target, or starts location updates through LocationHandler. Results
 * arrive later in LocationSearchListener and LocationUpdateListener, which write the static
 * coordinates array. locate returns that same array, so at return it still holds values from
 * earlier lookups.
 */
package teltetia.qt.gps;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Handler;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapView;

public final class LocationHelper {
	private static LocationHelper instance;
	MapView mapView = null;
	public static double longitude, latitude;
	/**
	 * Index 0 holds the "longitude/latitude" text and index 1 holds the address; one static array
	 * is shared by every call.
	 */
	public static String[] coordinates = { "", "" };
	public String address = "";
	BMapManager mapManager;
	MKSearch search = null;
	LocationUpdateListener locationListener;
	boolean locating;
	private Handler handler;
	Location lastLocation = null;
	GeoPoint point;
	public String coordinateText = "";
	Context context;
	MapActivity mapActivity;
	GeoPoint targetPoint;

	public static LocationHelper getInstance() {
		if (instance == null) {
			instance = new LocationHelper();
		}
		return instance;
	}

	/**
	 * @param targetPoint
	 *            目标点
	 */
	public final String[] locate(Activity context, MapView mapView,
			GeoPoint targetPoint) {
		// The cast throws ClassCastException unless the activity is a MapActivity.
		this.mapActivity = (MapActivity) context;
		this.context = this.mapActivity.getApplicationContext();
		this.mapView = mapView;
		mapManager = BMapManagerProvider.getMapManager(this.mapActivity);
		this.mapManager.init("YOUR_BAIDU_MAP_API_KEY", null);  
		this.mapManager.start();
		handler = new LocationHandler(this, (byte) 0);

		locationListener = new LocationUpdateListener(this, (byte) 0);
		// Set before message 0 is sent, so LocationHandler takes its start branch.
		locating = true;
		search = new MKSearch();
		search.init(this.mapManager, new LocationSearchListener(this));
		this.targetPoint = targetPoint;
	
		// Without a target point, no geocode is requested here: location updates find the
		// current position (message 0 starts them).
		if (this.targetPoint != null) {
			search.reverseGeocode(this.targetPoint);
		} else {
			handler.sendEmptyMessage(0);
		}

		return coordinates;
	}

	/** Ends the location updates that locate started; the map screen calls it as it closes. */
	public final void stop() {
		// Before the first locate the listener is null and nothing is removed; the locating flag
		// is left unchanged.
		if (locationListener != null)
			mapManager.getLocationManager().removeUpdates(locationListener);
	}
}
