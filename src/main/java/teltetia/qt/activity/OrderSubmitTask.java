package teltetia.qt.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.bean.JsonBean;
import teltetia.qt.net.ApiClient2;

/**
 * Places the order (param: WCOrderConfirm2Activity.buildSendString()). The order is recorded
 * unpaid; on "0000" the success screen shows its number.
 */
final class OrderSubmitTask extends AsyncTask<String, Void, JsonBean> {
	private final WCOrderConfirm2Activity activity;

	OrderSubmitTask(WCOrderConfirm2Activity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showMessageDialog("正在提交订单...");
	}

	@Override
	protected JsonBean doInBackground(String... params) {
		return new ApiClient2(activity.getApplicationContext()).submitOrder(params[0]);
	}

	@Override
	protected void onPostExecute(JsonBean result) {
		activity.dismissLoadingDialog();
		if ("0000".equals(result.getErrorcode())) {
			Intent intent = new Intent(activity, WCOrderSucceed2Activity.class);
			intent.putExtra("orderNum", result.getOrderNum());
			activity.startActivity(intent);
			activity.finish();
		} else if ("02".equals(result.getErrorcode())) {
			Toast.makeText(activity.getApplicationContext(), "提交失败，与服务器连接出现错误", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity.getApplicationContext(), result.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
