/*
 * Caches one time row's label and icon so TimeListAdapter can rebind recycled rows without
 * lookups.
 */
package teltetia.qt.activity;

import android.widget.ImageView;
import android.widget.TextView;

public final class TimeListViewHolder {
    public TextView label;
    public ImageView icon;
    final TimeListAdapter owner;

    public TimeListViewHolder(TimeListAdapter owner) {
        this.owner = owner;
    }
}
