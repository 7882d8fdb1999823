/*
 * Caches one order row's views, including its clickable background layout and the time label whose
 * text OrderAdapter switches by order type.
 */
package teltetia.qt.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class OrderViewHolder
{
    public TextView orderNumText;

    public LinearLayout rowLayout;

    //收获提交付款时间
    public TextView timeText;

    //金额
    public TextView moneyText;

    //月份
    public TextView monthText;

    //"提交时间"
    public TextView timeLabelText;

    final OrderAdapter adapter;

    public OrderViewHolder(OrderAdapter adapter)
    {
        this.adapter = adapter;
    }
}
