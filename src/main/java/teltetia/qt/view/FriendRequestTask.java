/*
 * Sends AddFriendDialog's friend request through ApiClient2 off the UI thread, then reports the
 * response code with a toast on the UI thread.
 */
package teltetia.qt.view;

import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

final class FriendRequestTask extends AsyncTask<String, Void, JsonBean> {
	
	final AddFriendDialog owner;
	
	FriendRequestTask(AddFriendDialog owner) {
		this.owner = owner;
	}
	
	@Override
	protected final JsonBean doInBackground(String... params) {
		ApiClient2 client = new ApiClient2(owner.context);
		// Spaces left after trimming are encoded by hand, so the note "hi there" is sent as
		// "hi%20there". The phone is sent unchanged.
		return client.requestFriendship(owner.phone, owner.inputEdit.getText().toString().trim().replace(" ", "%20"));
	}
	@Override
	protected final void onPostExecute(JsonBean result) {
		// Only codes 0000 and 1314 give feedback; any other code ends silently. On 1314 the
		// listener runs before the toast and before the entry for this phone is marked.
		if (result.getErrorcode().equals("0000")) {
			Toast.makeText(owner.context, "已发送验证请求，等待通过", 1000).show();
		} else if (result.getErrorcode().equals("1314")) {
			owner.listener.onFriendAdded();
			
			Toast.makeText(owner.context, "已经是好友，可以进行聊天", 1000).show();
			//如果已经是好友关系，则删除此消息
			CommonCTQT.markRecommendedAsFriend(owner.context, owner.phone);
		}
	}
	@Override
	protected final void onPreExecute() {
	}
}
