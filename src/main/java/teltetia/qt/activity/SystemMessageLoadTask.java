/*
 * Fetches all messages in the background and shows them in FriendDuihuaActivity's conversation
 * list. On completion it takes the same steps as MessageLoadTask: it dismisses the loading dialog
 * and passes the intent to handleIntent when it has extras. It differs only in how it treats an
 * empty result.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import java.util.List;

import teltetia.qt.net.ApiClient2;
import teltetia.qt.commond.CommonCTQT;

final class SystemMessageLoadTask extends AsyncTask<String, Void, Object> {
		final FriendDuihuaActivity activity;
		
		SystemMessageLoadTask(FriendDuihuaActivity activity){
		    this.activity = activity;
		}

        @Override
		protected final void onPreExecute() {
		}

        @Override
		protected final Object doInBackground(String[] params) {
            return new ApiClient2(activity.context).fetchAllMessages();
		}

        @Override
		protected final void onPostExecute(Object data) {
			List messages = (List) data;
			CommonCTQT.dismissQuietly(activity.loadingDialog);
			if (activity.intent.getExtras() != null) {
				FriendDuihuaActivity.handleIntent(this.activity, activity.intent);
			}
			// An empty result silently keeps the current list: no toast, no clear. A pull to
			// refresh ends either way.
			if (messages.size() > 0) {
				activity.messages.clear();
				activity.messages.addAll(messages);
			}
			if (activity.loaded) {
				activity.refreshList.onRefreshComplete();
				activity.loaded = false;
			}
			// The adapter is notified even when nothing changed, so the list redraws after every
			// load.
			activity.adapter.notifyDataSetChanged();
		}
	}
