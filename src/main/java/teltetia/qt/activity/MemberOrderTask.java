package teltetia.qt.activity;

import android.content.Context;
import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.R;
import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

/**
 * Sends the chosen package id as an order. The server only registers it: the member state
 * changes when the user confirms the operator's SMS, so here only lxqBook becomes "1".
 */
final class MemberOrderTask extends AsyncTask<String, Void, JsonBean> {
	private final MemberActivity activity;

	MemberOrderTask(MemberActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.loadingDialog = new LoadingDialog(activity.context, activity.findViewById(R.id.parent), "提交中...");
	}

	@Override
	protected JsonBean doInBackground(String... params) {
		return new ApiClient2(activity.context).sendUserAction(params[0]);
	}

	@Override
	protected void onPostExecute(JsonBean result) {
		CommonCTQT.dismissQuietly(activity.loadingDialog);
		if ("0000".equals(result.getErrorcode())) {
			activity.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("lxqBook", "1").commit();
			Toast.makeText(activity.context, "你的办理需求已登记，你将在48小时内收到10001发送的短信，回复“Y”即可成功办理",
					Toast.LENGTH_LONG).show();
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else if ("02".equals(result.getErrorcode())) {
			Toast.makeText(activity.context, "订购失败，与服务器连接出现错误", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity.context, result.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
