// Stand-in for the Baidu map SDK's map controller: keeps the centre and zoom only.
package com.baidu.mapapi;

public class MapController {
	private GeoPoint center;
	private int zoom;

	public void animateTo(GeoPoint point) {
		center = point;
	}

	public int setZoom(int level) {
		zoom = level;
		return zoom;
	}
}
