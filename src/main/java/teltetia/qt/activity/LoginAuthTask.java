package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.R;
import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

/**
 * "0000" closes the screen; "02" is a connection error; any other code shows the server's message.
 */
final class LoginAuthTask extends AsyncTask<String, Void, JsonBean> {
	private final LoginAuthActivity activity;

	LoginAuthTask(LoginAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.loadingDialog = new LoadingDialog(activity.context, activity.findViewById(R.id.parent), "认证中...");
	}

	@Override
	protected JsonBean doInBackground(String... params) {
		return new ApiClient2(activity.context).loginAuth(params[0]);
	}

	@Override
	protected void onPostExecute(JsonBean result) {
		CommonCTQT.dismissQuietly(activity.loadingDialog);
		if ("0000".equals(result.getErrorcode())) {
			Toast.makeText(activity.context, "认证成功", Toast.LENGTH_SHORT).show();
			activity.finish();
		} else if ("02".equals(result.getErrorcode())) {
			Toast.makeText(activity.context, "认证失败，与服务器连接出现错误", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity.context, result.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
