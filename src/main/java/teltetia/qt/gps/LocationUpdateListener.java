/*
 * Receives location fixes for LocationHelper. A fix that differs from the last stored one sets
 * helper.point and coordinateText and requests a reverse geocode of that point. When a target
 * point is set, the target is geocoded as well. If a map view is attached, it redraws one marker
 * at helper.point and centres the map on it.
 */
package teltetia.qt.gps;

import android.graphics.drawable.Drawable;
import android.location.Location;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;

import teltetia.qt.R;

final class LocationUpdateListener implements LocationListener {
	
	final LocationHelper helper;

	private LocationUpdateListener(LocationHelper locationHelper) {
		this.helper=locationHelper;
	}

	LocationUpdateListener(LocationHelper locationHelper, byte b) {
		this(locationHelper);
	}

	public final void onLocationChanged(Location location) {
		// A null location always counts as new and is stored, so the next real fix is never
		// skipped as a duplicate.
		if (helper.lastLocation == null || location == null || helper.lastLocation.getLatitude() != location.getLatitude()
				|| helper.lastLocation.getLongitude() != location.getLongitude()) {
			helper.lastLocation = location;

     		Drawable drawable = helper.context.getResources().getDrawable(R.drawable.icon_marka);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			
			// Every fix moves point, then its address is looked up.
			if (location!=null) {
				
				LocationHelper.longitude = location.getLongitude();
				LocationHelper.latitude = location.getLatitude();
			
				// Microdegrees: a longitude of 113.264385 becomes 113264385, which fits in an int
				// because 180 degrees gives only 180000000.
				int latitude = (int) (LocationHelper.latitude * 1000000);
				int longitude = (int) (LocationHelper.longitude * 1000000);
				helper.point = new GeoPoint(latitude, longitude);
				helper.coordinateText = String.format("%f/%f", LocationHelper.longitude, LocationHelper.latitude);
				helper.search.reverseGeocode(helper.point);
			
			}
			// With a target, one fix starts two lookups, and LocationSearchListener handles both
			// results the same way.
			if(helper.targetPoint!=null&&location!=null){
				helper.search.reverseGeocode(helper.targetPoint);
				LocationHelper.longitude = location.getLongitude();
				LocationHelper.latitude = location.getLatitude();
				helper.coordinateText = String.format("%f/%f", LocationHelper.longitude, LocationHelper.latitude);
			}

			if (helper.mapView != null && helper.point != null) {

				helper.mapView.getOverlays().clear();
				helper.mapView.getController().animateTo(helper.point);
				// The title is the address stored by the last geocode result handled, not one for
				// this fix.
				helper.mapView.getOverlays().add(new MyOverLayItem(drawable, helper.point,helper.address));
				helper.mapView.invalidate();

			}
		}
	}
}
