/*
 * Caches the five TextViews of one WCOrderAdapter row so recycled rows skip findViewById.
 */
package teltetia.qt.adapter;

import android.widget.TextView;

public final class WCOrderHolder {
    final WCOrderAdapter owner;

	public WCOrderHolder(WCOrderAdapter adapter) {
		owner = adapter;
	}

	public TextView orderNumView;	//订单编号
	public TextView timeView;
	public TextView monthView;		//年月 那一排
	public TextView moneyView;
	/**
	 * Label set to match whichever time the order type selects.
	 */
	public TextView timeLabelView;
}
