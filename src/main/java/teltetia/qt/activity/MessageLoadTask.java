/*
 * Syncs all conversation messages from the server in the background and shows them in
 * FriendDuihuaActivity's list. On completion it dismisses the loading dialog, hands the launch
 * intent to handleIntent when it has extras, and ends a pending pull to refresh.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.net.ApiClient2;
import teltetia.qt.commond.CommonCTQT;

final class MessageLoadTask extends AsyncTask<String, Void, Object> {
    final FriendDuihuaActivity activity;
    
    MessageLoadTask(FriendDuihuaActivity activity){
        this.activity = activity;
    }

    @Override
	protected final void onPreExecute() {
    }

    @Override
	protected final Object doInBackground(String[] params) {
		return new ApiClient2(activity.context).syncAllMessages();
    }

    @Override
	protected final void onPostExecute(Object data) {
        List messages =(List) data;
        
        CommonCTQT.dismissQuietly(activity.loadingDialog);
        if (activity.intent.getExtras() != null) {
        	FriendDuihuaActivity.handleIntent(activity, activity.intent);
        }
        // A pull to refresh ends whatever the result.
        if (activity.loaded) {
        	activity.refreshList.onRefreshComplete();
            activity.loaded = false;
        }
        // A non-empty result replaces the list. An empty result clears the list only when
        // CommMessageActivity has set its messagesCleared flag; otherwise the old list stays and a
        // "no messages" toast appears.
        if (messages.size() > 0) {
            activity.messages.clear();
            activity.messages.addAll(messages);
        } else if (CommMessageActivity.messagesCleared) {
            activity.messages.clear();
        } else {
            Toast.makeText(activity.context, "没有信息", Toast.LENGTH_SHORT).show();
        }
        activity.adapter.notifyDataSetChanged();
    }
}
