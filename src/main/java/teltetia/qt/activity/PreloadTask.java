/*
 * Calls preloadUserList in the background with fixed arguments and ignores the result. Both UI
 * callbacks are empty, so any effect comes only from ApiClient2 itself.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import teltetia.qt.net.ApiClient2;

final class PreloadTask extends AsyncTask<Object, Void, Object> {
    final FriendDuihuaActivity activity;
    
    PreloadTask(FriendDuihuaActivity activity){
        this.activity = activity;
    }

    @Override
    protected final void onPreExecute() {
    }

	@Override
	protected final Object doInBackground(Object[] params) {
        return new ApiClient2(activity.context).preloadUserList("1", "0", "20", "", "", "", "");
    }

	@Override
	protected final void onPostExecute(Object data) {
    }
}
