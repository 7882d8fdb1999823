/*
 * Caches one work-age row's label and icon for WorkAgeListAdapter to rebind recycled rows quickly.
 */
package teltetia.qt.activity;

import android.widget.ImageView;
import android.widget.TextView;

public final class WorkAgeListViewHolder {
    public TextView label;
    public ImageView icon;
    final WorkAgeListAdapter owner;

    public WorkAgeListViewHolder(WorkAgeListAdapter owner) {
        this.owner = owner;
    }
}
