/*
 * Fetches a Townsman by user id through ApiClient2 on a background thread and opens
 * FriendInfoActivity with it. onPreExecute creates a LoadingDialog anchored to the tabhost_machine
 * view, and onPostExecute dismisses it before acting on the result. The adapter's context must be
 * an Activity, since both callbacks cast it.
 */
package teltetia.qt.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import teltetia.qt.R;
import teltetia.qt.activity.FriendInfoActivity;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

final class UserInfoQueryTask extends AsyncTask<String, Integer, Object> {
	private final CallRecordAdapter adapter;

	UserInfoQueryTask(CallRecordAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	protected void onPreExecute() {
		adapter.loadingDialog = new LoadingDialog(adapter.context, ((Activity)adapter.context).findViewById(R.id.tabhost_machine), "加载中...");
	}
	
	private Object query(String... params){
		Object result = new ApiClient2(adapter.context).fetchTownsmanAt(params[0], 0);
		return result;
	}
	
	@Override
	protected Object doInBackground(String... params) {
		return this.query(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		Townsman townsman = (Townsman)result;
		CommonCTQT.dismissQuietly(adapter.loadingDialog);
		// A null result, or one with no user id, counts as not found. The toast uses the parent
		// activity as its context.
		if(townsman==null||townsman.getUserId()==null){
			Toast.makeText(((Activity)adapter.context).getParent(),"查询不到此用户",1000).show();
		}else{
			Intent intent = new Intent(adapter.context,FriendInfoActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("townsMan", townsman);
			intent.putExtras(bundle);
			adapter.context.startActivity(intent);
		}
	}

}
