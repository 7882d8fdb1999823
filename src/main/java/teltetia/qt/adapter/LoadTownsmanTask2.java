/*
 * Fetches a Townsman for TalkTureActivity.talkUserId off the UI thread and opens the friend-info
 * screen for it when one comes back. onPreExecute stores a loading dialog in the adapter's shared
 * loadingDialog field, and onPostExecute dismisses that same dialog before opening the profile.
 */
package teltetia.qt.adapter;

import android.app.Activity;
import android.os.AsyncTask;

import teltetia.qt.R;
import teltetia.qt.activity.TalkTureActivity;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

final class LoadTownsmanTask2 extends AsyncTask {
	final TalkAdapter2 owner;

	LoadTownsmanTask2(TalkAdapter2 adapter) {
		super();
		owner = adapter;
	}

	@Override
	protected final Object doInBackground(Object[] paramArrayOfObject) {
		return new ApiClient2(owner.context).fetchTownsmanAt(
				TalkTureActivity.talkUserId, 0);
	}

	@Override
	protected final void onPostExecute(Object obj) {
		// The dialog is handed to dismissQuietly whether or not the fetch returned a profile.
		Townsman townsman = (Townsman) obj;
		CommonCTQT.dismissQuietly(owner.loadingDialog);
		if (townsman != null)
			CommonCTQT.openFriendInfo(owner.context, townsman);
	}

	@Override
	protected final void onPreExecute() {
		// The adapter's context is cast to Activity, so the adapter must be built from an Activity
		// whose layout holds R.id.parent.
		owner.loadingDialog = new LoadingDialog(owner.context,
				((Activity) owner.context).findViewById(R.id.parent), "加载中...");
	}
}
