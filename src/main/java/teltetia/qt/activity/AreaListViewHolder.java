/*
 * Caches one area row's label and icon views so AreaListAdapter.getView can rebind recycled rows
 * without lookups.
 */
package teltetia.qt.activity;

import android.widget.ImageView;
import android.widget.TextView;

public final class AreaListViewHolder {
    public TextView label;
    public ImageView icon;
    final AreaListAdapter owner;

    public AreaListViewHolder(AreaListAdapter owner) {
       this.owner = owner;
    }
}
