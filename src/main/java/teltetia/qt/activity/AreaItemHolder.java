/*
 * Holds the name and icon views of one area list row, so getView can reuse them without looking
 * them up again.
 */
package teltetia.qt.activity;

import android.widget.ImageView;
import android.widget.TextView;

public final class AreaItemHolder {

	public AreaItemHolder(AreaListAdapter2 areaListAdapter2) {
		this.adapter = areaListAdapter2;
	}

	public ImageView iconView;
	public TextView nameView;
	final AreaListAdapter2 adapter;
}
