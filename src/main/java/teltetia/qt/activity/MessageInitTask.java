/*
 * Syncs chat history in the background, then on the UI thread loads messages through
 * MessageSelectDbLauncher only if MessageActivity.dataLoaded is set; the sync result itself is not
 * used.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import teltetia.qt.net.ApiClient2;

final class MessageInitTask extends AsyncTask<String, String, Object> {

	MessageInitTask(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(String... params) {
		ApiClient2 client = new ApiClient2(activity.context);
		return client.syncChatHistory();
	}

	@Override
	protected final void onPostExecute(Object status) {
		if (MessageActivity.dataLoaded) {
			new MessageSelectDbLauncher(activity).loadMessages();
			// Clearing the static flag means a later run reloads only if something sets it to true
			// again.
			MessageActivity.dataLoaded = false;
		}
	}

	@Override
	protected final void onPreExecute() {
	}

	final MessageActivity activity;
}
