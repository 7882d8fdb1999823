/*
 * First step of opening a chat with a user by id: looks the user up in local storage in the
 * background; if found, opens TalkTureActivity with the Townsman under "townsMan", otherwise hands
 * the same id to SearchUserNetTask for a network lookup.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

final class SearchUserLocalTask extends AsyncTask<String, String, Townsman> {
	private String searchId;

	SearchUserLocalTask(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Townsman doInBackground(String... params) {
		ApiClient2 client = new ApiClient2(activity.context);
		// The id is kept in a field because onPostExecute needs it for the network fallback and
		// receives only the result.
		searchId = params[0];

		Log.i("zhongshanqun", " allidString: " + this.searchId);
		Log.i("zhongshanqun", "dolocalsearch townsman");
		return client.loadStoredFriend(this.searchId);
	}

	@Override
	protected final void onPostExecute(Townsman result) {

		// This task creates no dialog of its own, so this acts on whatever loadingDialog
		// currently holds.
		CommonCTQT.dismissQuietly(activity.loadingDialog);

		if (result != null) {
			Intent intent = new Intent(activity.context, TalkTureActivity.class);

			Bundle mBundle = new Bundle();
			mBundle.putSerializable("townsMan", result);
			intent.putExtras(mBundle);

			activity.context.startActivity(intent);

		} else {

			// 数据库中无此用户，从网络查询（没有网络的时候可能无法查询）
			new SearchUserNetTask(activity).execute(searchId);

		}
	}

	@Override
	protected final void onPreExecute() {
	}

	final MessageActivity activity;
}
