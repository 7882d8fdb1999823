/*
 * Fetches a townsman by sender id in the background while a loading dialog covers talk_layout,
 * then opens FriendInfoActivity with the result. onPreExecute stores the dialog in the adapter's
 * loadingDialog and onPostExecute dismisses it, so both steps work through the same adapter field.
 */
package teltetia.qt.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import teltetia.qt.activity.FriendInfoActivity;
import teltetia.qt.R;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

final class LoadTownsmanTask extends AsyncTask {

	final TalkAdapter adapter;

	LoadTownsmanTask(TalkAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		ApiClient2 apiClient = new ApiClient2(adapter.context);
		// params[0] is the sender id passed in by SenderClickListener.
		return apiClient.fetchTownsmanAt((String) params[0], 0);
	}

	protected final void onPostExecute(Object result) {
		Townsman user = (Townsman) result;
		CommonCTQT.dismissQuietly(adapter.loadingDialog);
		// A null result closes the dialog and opens nothing.
		if (user != null) {
			Intent intent = new Intent(adapter.context, FriendInfoActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("townsMan", user);
			intent.putExtras(bundle);
			adapter.context.startActivity(intent);
		}
	}

	protected final void onPreExecute() {
		adapter.loadingDialog = new LoadingDialog(adapter.context, ((Activity) adapter.context).findViewById(R.id.talk_layout), "加载中...");
	}
}
