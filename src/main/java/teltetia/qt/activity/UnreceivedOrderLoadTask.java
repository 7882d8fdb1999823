/*
 * Fetches orders with status "2" in the background and loads them into the host activity's order
 * list. onPostExecute dismisses the activity's loading dialog. It replaces the list when orders
 * came back, otherwise toasts that there are no orders awaiting receipt, and always notifies the
 * adapter.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

/**
 * Loads Activating Order Items AsyncTask.
 */
final class UnreceivedOrderLoadTask extends AsyncTask {

    final WCActivatingOrderActivity activity;

    UnreceivedOrderLoadTask(WCActivatingOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        ApiClient2 lf = new ApiClient2(activity.context);
        return lf.fetchOrders("2");
    }

    @SuppressWarnings("rawtypes")
    @Override
    protected void onPostExecute(Object result) {
        List orders = (List) result;

        CommonCTQT.dismissQuietly(activity.loadingDialog);

        // The cast above requires a non-null list. On an empty result the earlier contents of
        // activity.orders stay in place, and only the toast is added.
        if (orders.size() > 0) {
            activity.orders.clear();
            activity.orders.addAll(orders);
        } else {
            Toast.makeText(activity.context, "无待收货的订单", Toast.LENGTH_SHORT).show();
        }

        activity.orderAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPreExecute() {
    }
}
