package teltetia.qt.activity;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * List Item View holder.
 */
public final class ViewHolder {

    /**
     * The views are package-private and are filled in by OrderPackageAdapter.getView after
     * construction.
     */
    final VipActivity activity;
    CheckBox checkBox;
    TextView nameView;

    /**
     * Create a ViewHolder to
     * maintain Order-Package List Item Views.
     * @param activity the host activity
     */
    public ViewHolder(VipActivity activity) {
       this.activity = activity;
    }
}
