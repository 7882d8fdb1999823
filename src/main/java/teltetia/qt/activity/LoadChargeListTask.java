/*
 * Fetches the business list for the charge screen through ApiClient2 off the main thread. It then
 * dismisses the activity's loading dialog and shows the list in the list view with a
 * BusinessAdapter, or shows a toast when the list is empty.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.adapter.BusinessAdapter;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

//加载积分兑换
final class LoadChargeListTask extends
		AsyncTask<String, Void, List> {

	final IntegrationChargeActivity activity;

	LoadChargeListTask(
			IntegrationChargeActivity integrationChargeActivity) {
		activity = integrationChargeActivity;
	}

	@Override
	protected List doInBackground(
			String... params) {
		ApiClient2 client = new ApiClient2(activity.context);
		List list = client.fetchBusinesses();
		return list;
	}

	@Override
	protected void onPostExecute(List result) {
		CommonCTQT.dismissQuietly(activity.loadingDialog);
		// An empty list leaves the list view's current adapter in place.
		if (result.size() > 0) {
			BusinessAdapter adapter = new BusinessAdapter(
					activity.context, result,
					activity.listView);
			activity.listView.setAdapter(adapter);
		} else
			Toast.makeText(activity.context, "没有积分兑换数据",
					Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onPreExecute() {

	}
}
