/*
 * Receives location fixes for BNetworkManager and skips any fix whose latitude and longitude both
 * match the last stored one. For a new fix it updates the manager's static coordinates, point and
 * coordinate text, and asks the manager's search for a reverse geocode. If a map view is attached,
 * it redraws one marker at the point and centres the map there.
 */
package teltetia.qt.gps;

import android.graphics.drawable.Drawable;
import android.location.Location;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;

import teltetia.qt.R;

final class BNetworkLocationListener implements LocationListener {
	final BNetworkManager manager;

	private BNetworkLocationListener(BNetworkManager networkManager) {
		this.manager = networkManager;
	}

	BNetworkLocationListener(BNetworkManager networkManager, byte b) {
		this(networkManager);
	}

	public final void onLocationChanged(Location location) {
		// A null fix always passes this test and is stored as lastLocation, so the next non-null
		// fix is then treated as new.
		if (this.manager.lastLocation == null || location == null || this.manager.lastLocation.getLatitude() != location.getLatitude() || this.manager.lastLocation.getLongitude() != location.getLongitude()) {
			manager.lastLocation = location;

			if (location != null) {
				BNetworkManager.longitude = location.getLongitude();
				BNetworkManager.latitude = location.getLatitude();
			
				// Degrees are scaled to the integer microdegrees that GeoPoint takes: 22.543099
				// becomes 22543099, and the cast truncates toward zero.
				int latitude = (int) (BNetworkManager.latitude * 1000000);
				int longitude = (int) (BNetworkManager.longitude * 1000000);
			
				BNetworkManager.lastPoint = new GeoPoint(latitude, longitude);
				manager.coordinateText = String.format("%f/%f", BNetworkManager.longitude ,BNetworkManager.latitude);
				this.manager.search.reverseGeocode(BNetworkManager.lastPoint);
			}

			if (this.manager.mapView != null && BNetworkManager.lastPoint != null) {
				
				Drawable drawable = this.manager.context.getResources().getDrawable(R.drawable.icon_marka);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				this.manager.mapView.getOverlays().clear();
				// The marker title is whatever BNetworkManager.address holds now; the search
				// listener sets that field when a geocode result arrives.
				this.manager.mapView.getOverlays().add(new MyOverLayItem(drawable, BNetworkManager.lastPoint, BNetworkManager.address));
				this.manager.mapView.getController().setZoom(24);
				this.manager.mapView.getController().animateTo(BNetworkManager.lastPoint);
				this.manager.mapView.invalidate();
			}
		}
	}
}
