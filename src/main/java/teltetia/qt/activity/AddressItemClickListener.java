package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import teltetia.qt.bean.WCaddress;

/**
 * An address of the list. Opened from the order confirmation ("chooseaddress"), the address goes
 * back to it; otherwise the address opens in the form for editing or deleting.
 */
final class AddressItemClickListener implements AdapterView.OnItemClickListener {
	private final WCAddressListActivity activity;

	AddressItemClickListener(WCAddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		WCaddress address = (WCaddress) parent.getItemAtPosition(position);
		Bundle bundle = new Bundle();
		bundle.putSerializable("address", address);
		if (activity.getIntent().getBooleanExtra("chooseaddress", false)) {
			Intent intent = new Intent(activity.context, WCOrderConfirm2Activity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			activity.finish();
		} else {
			Intent intent = new Intent(activity.context, WCAddAddressActivity.class);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}
}
