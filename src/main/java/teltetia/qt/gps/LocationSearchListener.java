/*
 * Handles reverse-geocode results for LocationHelper. A successful result stores the returned
 * point and address; with a target point set, it also rebuilds coordinateText from the target.
 * With a map view, it draws one marker at the target, or at the result point when there is no
 * target, then zooms and centres the map. With neither a map view nor a target, it shows the
 * position in a toast. Finally it copies coordinateText and the address into
 * LocationHelper.coordinates.
 */
package teltetia.qt.gps;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;

import teltetia.qt.R;

final class LocationSearchListener implements MKSearchListener{

final LocationHelper helper;


	LocationSearchListener(LocationHelper locationHelper){
		this.helper=locationHelper;
	}
	
	public final void onGetAddrResult(MKAddrInfo info, int type) {
		// A non-zero type or a null info leaves all helper state and the coordinates array
		// unchanged.
		if (type == 0&&info!=null) {
			helper.point=info.geoPt;
			if(helper.targetPoint!=null){
				// This text is longitude first, e.g. "113.264385/22.543099", like the
				// text elsewhere.
				helper.coordinateText = String.format("%f/%f",
						helper.targetPoint.getLongitudeE6() / 1E6, helper.targetPoint.getLatitudeE6() / 1E6);
			}
			helper.address = info.strAddr;
			if (helper.mapView != null) {
				Drawable drawable = helper.context.getResources().getDrawable(R.drawable.icon_marka);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight());
				

				helper.address = info.strAddr;
				if (helper.targetPoint != null) {
					helper.mapView.getOverlays().clear();
					helper.mapView.getController().setZoom(24);
					helper.mapView.getController().animateTo(helper.targetPoint);

					helper.mapView.getOverlays().add(new MyOverLayItem(drawable, helper.targetPoint,info.strAddr));
					helper.mapView.invalidate();
				} else {
					helper.mapView.getOverlays().clear();
					helper.mapView.getController().setZoom(24);
					helper.mapView.getController().animateTo(helper.point);

					helper.mapView.getOverlays().add(new MyOverLayItem(drawable, helper.point,info.strAddr));
					helper.mapView.invalidate();
				}
			} else {
				if(helper.targetPoint==null){
					
				
					// With no target, coordinateText here is the text LocationUpdateListener built
					// from the last fix.
					Toast.makeText(
							helper.context,
						"当前位置:" + "\n"
									+ "\r" + "经纬度" + "\r"
									+ helper.coordinateText + "\n" 
									+ "\r" + "详细地址:"
									+ info.strAddr, 2000)
							.show();
					helper.address = info.strAddr;
				}
		
			}

			// Written after each successful result, so the array that locate returns only gets
			// this lookup's values once the callback has run.
			LocationHelper.coordinates[0] = helper.coordinateText;
			LocationHelper.coordinates[1] = helper.address;
			
		
		}
	}

	public final void onGetDrivingRouteResult(
			MKDrivingRouteResult arg0, int arg1) {
	}

	public final void onGetPoiResult(MKPoiResult arg0, int arg1, int arg2) {
	}

	public final void onGetTransitRouteResult(
			MKTransitRouteResult arg0, int arg1) {
	}

	public final void onGetWalkingRouteResult(
			MKWalkingRouteResult arg0, int arg1) {
	}
	
}
