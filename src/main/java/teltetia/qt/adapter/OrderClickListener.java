/*
 * Opens WCOrderInfoActivity for the WCOrder tagged on the clicked row, passing it in a bundle as
 * the Serializable "orderBean" extra. Any exception while building or starting the intent is
 * caught and dropped, so a failed launch does nothing visible.
 */
package teltetia.qt.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import teltetia.qt.activity.WCOrderInfoActivity;
import teltetia.qt.bean.WCOrder;

final class OrderClickListener
    implements android.view.View.OnClickListener
{
    final OrderAdapter adapter;

    OrderClickListener(OrderAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v)
    {
        try
        {
            WCOrder businessBean = (WCOrder) v.getTag();

            Intent intent =
                new Intent(adapter.context, WCOrderInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderBean", businessBean);
            intent.putExtras(bundle);

            adapter.context.startActivity(intent);
        }
        catch (Exception e)
        {
        }
    }
}
