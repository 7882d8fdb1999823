package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.bean.WCSettingInfo;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

/**
 * Loads the order counts and balances of the mall's management screen.
 */
final class SettingLoadTask extends AsyncTask<String, Void, WCSettingInfo> {
	private final WCSettingActivity activity;

	SettingLoadTask(WCSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	protected WCSettingInfo doInBackground(String... params) {
		return new ApiClient2(activity.context).fetchOrderCounts();
	}

	@Override
	protected void onPostExecute(WCSettingInfo info) {
		CommonCTQT.dismissQuietly(activity.loadingDialog);
		if (info != null) {
			WCSettingActivity.showSettingInfo(activity, info);
		} else {
			Toast.makeText(activity.context, "与服务器连接出现错误", Toast.LENGTH_SHORT).show();
		}
	}
}
