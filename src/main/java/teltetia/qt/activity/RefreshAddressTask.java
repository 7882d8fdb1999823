package teltetia.qt.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.WCaddress;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

/**
 * Reads the delivery addresses again and replaces the list with them.
 */
final class RefreshAddressTask extends AsyncTask<String, Void, List<WCaddress>> {
	private final WCAddressListActivity activity;

	RefreshAddressTask(WCAddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<WCaddress> doInBackground(String... params) {
		return new ApiClient2(activity.context).fetchAddresses();
	}

	@Override
	protected void onPostExecute(List<WCaddress> addresses) {
		CommonCTQT.dismissQuietly(activity.loadingDialog);
		activity.findViewById(R.id.ll_loading).setVisibility(View.GONE);
		activity.findViewById(R.id.pb_loading).setVisibility(View.GONE);
		activity.addresses.clear();
		activity.addresses.addAll(addresses);
		activity.addressAdapter.notifyDataSetChanged();
		if (addresses.size() == 0) {
			Toast.makeText(activity.context, "暂无收货地址，请点击新增", Toast.LENGTH_SHORT).show();
		}
	}
}
