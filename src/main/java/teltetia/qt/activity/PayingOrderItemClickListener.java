package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import teltetia.qt.bean.WCOrder;

/**
 * An order waiting for payment: opens its details ("orderBean").
 */
final class PayingOrderItemClickListener implements AdapterView.OnItemClickListener {
	private final WCPayingOrderActivity activity;

	PayingOrderItemClickListener(WCPayingOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		WCOrder order = (WCOrder) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity.context, WCOrderInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("orderBean", order);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
