package teltetia.qt.view;

import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.bean.JsonBean;
import teltetia.qt.net.ApiClient2;

/**
 * Sends the report chosen in ActionPopup; params[0] is the report code.
 */
final class ActionReportTask extends AsyncTask<String, Void, JsonBean> {
	final ActionPopup popup;

	ActionReportTask(ActionPopup popup) {
		this.popup = popup;
	}

	@Override
	protected JsonBean doInBackground(String... params) {
		return new ApiClient2(popup.context).submitReport(popup.jobId, params[0]);
	}

	@Override
	protected void onPostExecute(JsonBean result) {
		if ("0000".equals(result.getErrorcode())) {
			Toast.makeText(popup.context, "感谢举报，我们马上核实！", Toast.LENGTH_SHORT).show();
			if (popup.listener != null)
				popup.listener.markReported();
		} else {
			Toast.makeText(popup.context, "举报失败，原因可能是：" + result.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
