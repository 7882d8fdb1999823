/*
 * Network step of the user lookup: shows a loading dialog, fetches the user by id in the
 * background, then closes the dialog and either opens TalkTureActivity with the Townsman under
 * "townsMan" or shows a failure toast.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import teltetia.qt.R;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

final class SearchUserNetTask extends AsyncTask<String, String, Townsman> {
	private String searchId;

	SearchUserNetTask(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Townsman doInBackground(String... params) {
		ApiClient2 client = new ApiClient2(activity.context);
		// Only the first parameter is read; it is kept in a field for logging and the fetch.
		searchId = params[0];
		Log.i("zhongshanqun", " allidString: " + this.searchId);
		Log.i("zhongshanqun", "do net search townsman");
		return client.fetchTownsmanAt(this.searchId, 0);
	}

	@Override
	protected final void onPostExecute(Townsman result) {
		// The dialog created in onPreExecute is handed to dismissQuietly before either branch runs,
		// so both outcomes go through it.
		CommonCTQT.dismissQuietly(activity.loadingDialog);
		if (result != null) {
			Intent intent = new Intent(activity.context, TalkTureActivity.class);

			Bundle mBundle = new Bundle();
			mBundle.putSerializable("townsMan", result);
			intent.putExtras(mBundle);

			activity.context.startActivity(intent);

		} else {
			Toast.makeText(activity.context, "查询用户失败", Toast.LENGTH_LONG).show();
			return;
		}
	}

	@Override
	protected final void onPreExecute() {
		// Stored in the activity's shared loadingDialog field, the same field SearchUserLocalTask
		// dismisses; the context must be an Activity, since it is cast to find the R.id.parent
		// view.
		activity.loadingDialog = new LoadingDialog(activity.context,
				((Activity) activity.context).findViewById(R.id.parent), "加载中...");

	}

	final MessageActivity activity;
}
