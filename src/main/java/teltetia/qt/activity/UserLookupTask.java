/*
 * Looks up a user by id for a tapped system message and opens the chat with them. A loading dialog
 * covers the conversation layout while the lookup runs and is dismissed when it ends. If no user
 * comes back, a toast appears instead of the chat.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import teltetia.qt.R;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;

final class UserLookupTask extends AsyncTask<String, Void, Object> {
    final FriendDuihuaActivity activity;
    
    UserLookupTask(FriendDuihuaActivity activity){
        this.activity = activity;
    }

	@Override
	protected final void onPreExecute() {
		// The cast requires activity.context to be an Activity, since findViewById is called on
		// it.
		activity.loadingDialog = new LoadingDialog(activity.context, ((Activity) activity.context).findViewById(R.id.friend_duihua_layout), "加载中...");
	}

	@Override
	protected final Object doInBackground(String[] params) {
		return new ApiClient2(activity.context).fetchTownsmanAt(params[0], 0);
	}

	@Override
	protected final void onPostExecute(Object data) {
        Townsman townsman = (Townsman) data;
        CommonCTQT.dismissQuietly(activity.loadingDialog);
        if (townsman == null || townsman.getUserId() == null) {
            // The toast uses the parent activity of the context as its Context.
            Toast.makeText(((Activity) activity.context).getParent(), "查询不到此用户", 1000).show();
            return;
        }
        Intent intent = new Intent(activity.context, TalkTureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("townsMan", townsman);
        intent.putExtras(bundle);
        activity.context.startActivity(intent);
    }
}
