// Stand-in for the Baidu map SDK's search: reverse geocoding through android.location.Geocoder.
package com.baidu.mapapi;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class MKSearch {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Context context;
	private MKSearchListener listener;

	public void init(BMapManager manager, MKSearchListener listener) {
		this.context = manager.context;
		this.listener = listener;
	}

	/** Looks the address up off the main thread; the listener gets it on the main thread, or a non-zero type and null. */
	public void reverseGeocode(final GeoPoint point) {
		final MKSearchListener target = listener;
		new Thread(new Runnable() {
			public void run() {
				final MKAddrInfo info = lookUp(point);
				handler.post(new Runnable() {
					public void run() {
						target.onGetAddrResult(info, info == null ? -1 : 0);
					}
				});
			}
		}).start();
	}

	private MKAddrInfo lookUp(GeoPoint point) {
		try {
			List<Address> found = new Geocoder(context).getFromLocation(point.getLatitudeE6() / 1E6, point.getLongitudeE6() / 1E6, 1);
			if (found == null || found.isEmpty() || found.get(0).getMaxAddressLineIndex() < 0) {
				return null;
			}
			MKAddrInfo info = new MKAddrInfo();
			info.geoPt = point;
			info.strAddr = found.get(0).getAddressLine(0);
			return info;
		} catch (IOException e) {
			return null;
		}
	}
}
