/*
 * Sends a request to add a user as a friend off the main thread and updates the list from the
 * reply. onPreExecute shows a loading dialog, doInBackground calls acceptRecommendation with the
 * user id and records the row position, and onPostExecute closes the dialog, shows a toast and, on
 * success codes, reports the new relation through the adapter's listener.
 */
package teltetia.qt.adapter;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.R;
import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

final class AddFriendTask extends AsyncTask<String, Void, JsonBean> {
	
	final FriendListAdapter adapter;
	
	private LoadingDialog loadingDialog;
	
	/**
	 * Row position as text, copied from params[1] in doInBackground so onPostExecute can parse it
	 * back to an int.
	 */
	private String pendingPosition;
	
	AddFriendTask(FriendListAdapter adapter) {
		this.adapter = adapter;
	}
	
	
	
	@Override
    protected void onPreExecute() {
		// The dialog is stored both here and on the adapter; the cast requires the adapter's
		// context to be an Activity whose layout contains scroll_layout.
		loadingDialog = adapter.loadingDialog = new LoadingDialog(	adapter.context, ((Activity) adapter.context).findViewById(R.id.scroll_layout),"请求中...");
    }
	
	@Override
    protected JsonBean doInBackground(String... params) {
		ApiClient2 ac = new ApiClient2(adapter.context);
		// params is {userId, position}, in the order AddFriendClickListener passes them.
		adapter.pendingPosition = pendingPosition = params[1];
		return ac.acceptRecommendation(params[0]);
    }
	
	@Override
    protected void onPostExecute(JsonBean result) {
		CommonCTQT.dismissQuietly(loadingDialog);
		// Code "0000" reports relation "1" and "6666" reports relation "2"; any other code only
		// shows a failure toast. adapter.listener must have been set through setListener before a
		// success reply arrives.
		if (result.getErrorcode().equals("0000")) {
			Toast.makeText(adapter.context, "已添加", 1000).show();
			// 加为好友
			adapter.holder.actionButton.setBackgroundResource(R.color.sent_button);
			adapter.listener.onRelationChanged(Integer.valueOf(pendingPosition), "1");
		} else if (result.getErrorcode().equals("6666")) {
			// 已发送验证
			Toast.makeText(adapter.context, "已发送验证", 1000).show();
			adapter.holder.actionButton.setBackgroundResource(R.color.sent_button);
			adapter.listener.onRelationChanged(Integer.valueOf(pendingPosition), "2");
		} else {
			Toast.makeText(adapter.context, "操作失败", 1000).show();
		}
    }
	
}
