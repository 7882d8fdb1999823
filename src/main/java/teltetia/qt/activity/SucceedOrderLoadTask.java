package teltetia.qt.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.WCOrder;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

/**
 * Loads the completed orders (type "3": received) into WCSucceedOrderActivity.
 */
final class SucceedOrderLoadTask extends AsyncTask<String, Void, List<WCOrder>> {
	private final WCSucceedOrderActivity activity;

	SucceedOrderLoadTask(WCSucceedOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<WCOrder> doInBackground(String... params) {
		return new ApiClient2(activity.context).fetchOrders("3");
	}

	@Override
	protected void onPostExecute(List<WCOrder> orders) {
		CommonCTQT.dismissQuietly(activity.loadingDialog);
		activity.findViewById(R.id.order_item_layout1).setVisibility(View.GONE);
		activity.findViewById(R.id.order_item_progress_bar).setVisibility(View.GONE);
		activity.orders.clear();
		activity.orders.addAll(orders);
		activity.adapter.notifyDataSetChanged();
		if (orders.size() == 0) {
			Toast.makeText(activity.context, "无已完成的订单", Toast.LENGTH_SHORT).show();
		}
	}
}
