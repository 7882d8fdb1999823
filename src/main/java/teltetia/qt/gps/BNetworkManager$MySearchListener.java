/*
 * Handles reverse-geocode results for BNetworkManager. A successful result replaces the shared
 * point, address and coordinates and passes the coordinate text to WelcomeActivity. It sends a
 * location update to the server only while WelcomeActivity.hasUpdate is false. With a map view
 * attached it redraws the marker. Otherwise it cuts an area name from the address and, once the
 * welcome screen is set up, looks up the id of an area that differs from the city shown. Route and
 * POI callbacks do nothing.
 */
package teltetia.qt.gps;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;

import java.net.URLEncoder;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.activity.WelcomeActivity;
import teltetia.qt.bean.AreaBean;
import teltetia.qt.net.ApiClient2;

public class BNetworkManager$MySearchListener implements MKSearchListener {
	final BNetworkManager manager2;
	
	public BNetworkManager$MySearchListener(BNetworkManager manager) {
		this.manager2 = manager;
	}

		
	public void onGetAddrResult(MKAddrInfo info, int type) {
		if (type == 0 && info != null) {
			BNetworkManager.lastPoint = info.geoPt;
			BNetworkManager.address = info.strAddr;
			
			try{
				Log.i("zhongshanqun", "currentAddress "+ BNetworkManager.address);
			}catch(Exception e){
				e.printStackTrace();
			}
			
			// Recomputed from the result's microdegree point, so 22543099 becomes 22.543099; the
			// text puts longitude before latitude.
			BNetworkManager.longitude = BNetworkManager.lastPoint.getLongitudeE6() / 1E6;
			BNetworkManager.latitude = BNetworkManager.lastPoint.getLatitudeE6() / 1E6;
			
			this.manager2.coordinateText = String.format("%f/%f", BNetworkManager.longitude, BNetworkManager.latitude);
		
			WelcomeActivity.coordinates = this.manager2.coordinateText;  //给 首页传经纬度
			
			// The flag is static and is set right after sending, so the server update goes out at
			// most once while it stays true.
			if (!WelcomeActivity.hasUpdate) {
	
				new ApiClient2(manager2.context).startLocationUpdate(manager2.coordinateText);
				WelcomeActivity.hasUpdate = true;
			}
			if (this.manager2.mapView != null) {
				Drawable drawable = this.manager2.context.getResources().getDrawable(R.drawable.icon_marka);
				drawable.setBounds(0, 0,
						drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight());
				this.manager2.mapView.getOverlays().clear();
				this.manager2.mapView.getOverlays().add(
						new MyOverLayItem(
								drawable,
								BNetworkManager.lastPoint,
								BNetworkManager.address));
				this.manager2.mapView.getController().setZoom(24);
				this.manager2.mapView.getController().animateTo(BNetworkManager.lastPoint);
				this.manager2.mapView.invalidate();
			} else {
				// Addresses of two characters or fewer leave areaName unchanged.
				if (BNetworkManager.address.length() > 2) {
					//获取区域
					String text = BNetworkManager.address;
					// Example: for "X省Y市Z区", splitting on 省 gives ["X", "Y市Z区"], and splitting
					// "Y市Z区" on 市 gives ["Y", "Z区"], so areaName becomes "Y". If 市 gives one part,
					// 州 and then 盟 are tried. A remainder that ends in 市 also gives one part,
					// because split drops trailing empty strings, so the name keeps its final
					// character.
					String[] result = text.split("省");
					if (result.length > 1) {
						String[] parts = result[1].split("市"); 
						if(parts.length == 1){
							parts = result[1].split("州");
						}
						if(parts.length == 1){
							parts = result[1].split("盟");
						}
						WelcomeActivity.areaName = parts[0];
					} else {
						// Without 省, the whole address is split in the same way.
						String[] parts = result[0].split("市"); 
						if(parts.length == 1){
							parts = result[0].split("州");
						}
						if(parts.length == 1){
							parts = result[0].split("盟");
						}
						WelcomeActivity.areaName = parts[0];
					}
					// isFirstLaunch is set true afterwards, so this lookup runs at most once while
					// that flag stays set.
					if (WelcomeActivity.created && !WelcomeActivity.isFirstLaunch && !WelcomeActivity.cityName.equals(WelcomeActivity.areaName)) {
						String area = "";
						try {
							// The name is URL-encoded in the GB2312 charset for the query; if
							// encoding throws, an empty string is passed to fetchAreas.
							area = URLEncoder.encode(WelcomeActivity.areaName, "gb2312");	
						} catch (Exception e) {
							
						}
						List<AreaBean> areas = ApiClient2.fetchAreas(area);
						// Only the first matching area is used; with no match, areaId keeps its
						// previous value.
						if (areas.size()>0) {
							AreaBean target = areas.get(0);
						
							WelcomeActivity.areaId = target.getAreaId();
						}	
						WelcomeActivity.isFirstLaunch = true;
					}	
				}
			}
		}
	}

	public void onGetDrivingRouteResult(MKDrivingRouteResult arg0, int arg1) {
	}

	public void onGetPoiResult(MKPoiResult arg0, int arg1, int arg2) {
	}

	public void onGetTransitRouteResult(MKTransitRouteResult arg0, int arg1) {
	}

	public void onGetWalkingRouteResult(MKWalkingRouteResult arg0, int arg1) {
	}
}
