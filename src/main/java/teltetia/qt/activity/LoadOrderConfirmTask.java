package teltetia.qt.activity;

import android.os.AsyncTask;
import android.view.View;

import java.util.List;

import teltetia.qt.bean.WCaddress;
import teltetia.qt.net.ApiClient2;

/**
 * Reads the delivery addresses for the order confirmation and shows the one the order goes to:
 * the address picked before while it still exists, else the default one, else the first. With
 * no address, the row asking for one shows.
 */
final class LoadOrderConfirmTask extends AsyncTask<String, Void, List<WCaddress>> {
	private final WCOrderConfirm2Activity activity;

	LoadOrderConfirmTask(WCOrderConfirm2Activity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showLoadingDialog();
	}

	@Override
	protected List<WCaddress> doInBackground(String... params) {
		return new ApiClient2(activity.getApplicationContext()).fetchAddresses();
	}

	@Override
	protected void onPostExecute(List<WCaddress> addresses) {
		activity.dismissLoadingDialog();
		WCaddress chosen = null;
		for (WCaddress address : addresses) {
			if (address.getAddressId().equals(activity.addressId)) {
				chosen = address;
			}
		}
		for (int i = 0; chosen == null && i < addresses.size(); i++) {
			if ("1".equals(addresses.get(i).getSetDefault())) {
				chosen = addresses.get(i);
			}
		}
		if (chosen == null && addresses.size() > 0) {
			chosen = addresses.get(0);
		}
		if (chosen == null) {
			activity.addressId = null;
			activity.shippingRow.setVisibility(View.GONE);
			activity.addressSelectRow.setVisibility(View.VISIBLE);
			activity.addressSelectRow.setText("您还没有收货地址，点击新增");
			return;
		}
		activity.addressId = chosen.getAddressId();
		activity.shipPersonText.setText("收  货  人：" + chosen.getShipPerson());
		activity.contactText.setText("联系电话：" + chosen.getContactNum());
		activity.addressText.setText("收货地址：" + chosen.getAddress());
		activity.areaNameText.setText("所在地区：" + chosen.getAreaName());
		if (chosen.getPostalcode().trim().length() > 0) {
			activity.postalCodeText.setVisibility(View.VISIBLE);
			activity.postalCodeText.setText("邮政编码：" + chosen.getPostalcode());
		} else {
			activity.postalCodeText.setVisibility(View.GONE);
		}
		activity.addressSelectRow.setVisibility(View.GONE);
		activity.shippingRow.setVisibility(View.VISIBLE);
	}
}
