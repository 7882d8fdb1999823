/*
 * Fetches the user's point total in the background and shows it in the points view with a "分"
 * suffix. onPostExecute first dismisses the loading dialog, then branches on the returned error
 * code.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

//加载积分
final class LoadPointsTask extends AsyncTask<String, Void, JsonBean> {

	final JifenActivity activity;

	LoadPointsTask(JifenActivity jifenActivity) {
		activity = jifenActivity;
	}

	@Override
	protected JsonBean doInBackground(String... params) {
		ApiClient2 client = new ApiClient2(activity.context);
		JsonBean jsonBean = client.fetchPoints();
		return jsonBean;
	}

	@Override
	protected void onPostExecute(JsonBean result) {
		CommonCTQT.dismissQuietly(activity.loadingDialog);
		// Code "0000" shows the response value, "02" shows a fixed connection-error toast, and any
		// other code shows the server's own message.
		if (result.getErrorcode().equals("0000")) {
			activity.pointsView.setText(new StringBuilder(String.valueOf(result
					.getResponse())).append("分").toString());
		} else if (result.getErrorcode().equals("02")) {
			Toast.makeText(activity.context, "获取数据失败，与服务器连接出现错误",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity.context, result.getMsg(),
				Toast.LENGTH_SHORT).show();
		}
		
	}

	@Override
	protected void onPreExecute() {
	}
}
