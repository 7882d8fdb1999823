/*
 * An itemized overlay holding exactly one marker, titled with the given text, whose drawable is
 * anchored by its bottom centre on the point. populate runs after the item is added, so the
 * overlay reads size and createItem from the filled list. Because onSnapToItem returns false, the
 * map never snaps to the marker.
 */
package teltetia.qt.gps;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;

import java.util.ArrayList;
import java.util.List;

public class MyOverLayItem extends ItemizedOverlay<OverlayItem> {

	private List<OverlayItem> items = new ArrayList<OverlayItem>();

	public MyOverLayItem(Drawable drawable, GeoPoint point, String title) {
		super(boundCenterBottom(drawable));
		items.add(new OverlayItem(point, title, null));
		populate();
	}

	@Override
	protected OverlayItem createItem(int i) {
		return items.get(i);
	}

	@Override
	public boolean onSnapToItem(int arg0, int arg1, Point arg2, MapView arg3) {
		return false;
	}

	@Override
	public int size() {
		return items.size();
	}
}
