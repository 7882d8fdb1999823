/*
 * Caches the divider and title views of one SimpleTextAdapter row so recycled rows skip
 * findViewById.
 */
package teltetia.qt.adapter;

import android.widget.TextView;

public final class SimpleTextHolder {
	public SimpleTextHolder(SimpleTextAdapter adapter) {
		owner = adapter;
	}

	final SimpleTextAdapter owner;

    public TextView dividerView;
	public TextView titleView;
}
