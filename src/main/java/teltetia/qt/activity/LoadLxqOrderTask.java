package teltetia.qt.activity;

import android.os.AsyncTask;

import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

/**
 * Asks the server for the member state, keeps it as lxqOrder and redraws the VIP label. Without
 * an answer the cached state stays.
 */
final class LoadLxqOrderTask extends AsyncTask<Void, Void, String> {
	private final SettingActivity activity;

	LoadLxqOrderTask(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		return new ApiClient2(activity.context).fetchLxqOrder();
	}

	@Override
	protected void onPostExecute(String lxqOrder) {
		if (lxqOrder == null) {
			return;
		}
		CommonUtil.setLxqOrder(activity.context, lxqOrder);
		activity.vipState = lxqOrder;
		activity.updateVipText();
	}
}
