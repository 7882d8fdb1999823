/*
 * Caches the name, address and default-mark views of one WCaddressAdapter row so recycled rows
 * skip findViewById.
 */
package teltetia.qt.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class WCaddressHolder {
    public WCaddressHolder(WCaddressAdapter adapter) {
    	owner = adapter;
    }

    final WCaddressAdapter owner;

	public TextView nameView;
	public TextView addressView;
	public LinearLayout defaultMark;
}
