package teltetia.qt.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import teltetia.qt.R;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

/**
 * Fetches the recommended user by id and opens their profile.
 */
final class QueryTownsmanTask extends AsyncTask<String, Void, Townsman> {
	final CommondFriendActivity activity;

	QueryTownsmanTask(CommondFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPreExecute() {
		activity.loadingDialog = new LoadingDialog(activity.context, activity.findViewById(R.id.parent), "加载中...");
	}

	@Override
	protected final Townsman doInBackground(String... params) {
		return new ApiClient2(activity.context).fetchTownsmanAt(params[0], 0);
	}

	@Override
	protected final void onPostExecute(Townsman townsman) {
		CommonCTQT.dismissQuietly(activity.loadingDialog);
		if (townsman == null || townsman.getUserId() == null) {
			Toast.makeText(activity.context, "查询不到此用户", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(activity.context, FriendInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("townsMan", townsman);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
