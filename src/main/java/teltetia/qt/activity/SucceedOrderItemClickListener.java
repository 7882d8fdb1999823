package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import teltetia.qt.bean.WCOrder;

/**
 * A completed order: opens its details ("orderBean").
 */
final class SucceedOrderItemClickListener implements AdapterView.OnItemClickListener {
	private final WCSucceedOrderActivity activity;

	SucceedOrderItemClickListener(WCSucceedOrderActivity activity) {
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
