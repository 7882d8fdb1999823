/*
 * Opens order details when an order row is tapped. The tapped row's item is cast to WCOrder and
 * passed as the Serializable extra "orderBean" to WCOrderInfoActivity, started from the host
 * activity.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import teltetia.qt.bean.WCOrder;

/**
 * Order Item Click-Listener.
 */
final class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final WCActivatingOrderActivity activity;

    /**
     * Create an Order-List Item Click Listener.
     * @param activity the host activity
     */
    OrderItemClickListener(WCActivatingOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
        // getItemAtPosition reads from the list's adapter, so this cast requires that adapter to
        // hold WCOrder items.
        WCOrder orderBean = (WCOrder) parent.getItemAtPosition(position);

        Intent intent = new Intent(activity.context, WCOrderInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderBean", orderBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
