/*
 * Caches the area-name TextView of one inflated row so it can be reused.
 */
package teltetia.qt.adapter;

import android.widget.TextView;

public final class AreaViewHolder {

	final AreaAdapter adapter;

	public AreaViewHolder(AreaAdapter adapter) {
		this.adapter = adapter;
	}

	public TextView areaName;
}
