package teltetia.qt.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.Townsman;
import teltetia.qt.net.ApiClient2;

/**
 * Loads the user's friends into FansTabActivity; with none, the empty text shows.
 */
final class FansLoadTask extends AsyncTask<Void, Void, List<Townsman>> {
	final FansTabActivity activity;

	FansLoadTask(FansTabActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final List<Townsman> doInBackground(Void... params) {
		return new ApiClient2(activity.context).fetchNearbyTownsmen("1", "1", "100", "", "", "", "");
	}

	@Override
	protected final void onPostExecute(List<Townsman> result) {
		activity.friends.clear();
		activity.friends.addAll(result);
		activity.adapter.notifyDataSetChanged();
		if (result.size() == 0) {
			((TextView) activity.findViewById(R.id.no_info_text)).setText("还没有好友");
			activity.emptyView.setVisibility(View.VISIBLE);
		}
	}
}
