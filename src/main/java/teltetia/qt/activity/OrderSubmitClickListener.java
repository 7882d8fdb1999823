package teltetia.qt.activity;

import android.view.View;
import android.widget.Toast;

import teltetia.qt.commond.CommonUtil;

/**
 * "Submit order" of the order confirmation: sends the order to the shown delivery address.
 */
final class OrderSubmitClickListener implements View.OnClickListener {
	private final WCOrderConfirm2Activity activity;

	OrderSubmitClickListener(WCOrderConfirm2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.addressId == null) {
			Toast.makeText(activity.getApplicationContext(), "请选择收货地址", Toast.LENGTH_SHORT).show();
		} else if (!CommonUtil.isNetworkConnected(activity.getApplicationContext())) {
			CommonUtil.showNoNetworkToast(activity);
		} else {
			activity.sendOrder.addresseId = activity.addressId;
			new OrderSubmitTask(activity).execute(activity.buildSendString());
		}
	}
}
