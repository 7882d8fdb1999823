package teltetia.qt.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.bean.WCPhoneBean;
import teltetia.qt.net.ApiClient2;

/**
 * Loads a page of the mall's phones: params are the page number and the page size. Page 1
 * replaces what the grid shows; later pages are appended. WCMallActivity.phoneList keeps the
 * same phones for the phone pages.
 */
final class LoadMorePhonesTask extends AsyncTask<String, Void, List<WCPhoneBean>> {
	private final WCMallActivity activity;
	private boolean firstPage;

	LoadMorePhonesTask(WCMallActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.bottomLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected List<WCPhoneBean> doInBackground(String... params) {
		firstPage = "1".equals(params[0]);
		return new ApiClient2(activity.context).fetchPhones(params[0], params[1]);
	}

	@Override
	protected void onPostExecute(List<WCPhoneBean> phones) {
		activity.bottomLayout.setVisibility(View.GONE);
		activity.refreshGrid.onRefreshComplete();
		if (firstPage) {
			activity.phoneItems.clear();
			WCMallActivity.phoneList.clear();
		}
		activity.phoneItems.addAll(phones);
		WCMallActivity.phoneList.addAll(phones);
		activity.phoneAdapter.notifyDataSetChanged();
		// A full page means there may be another one.
		activity.canLoadMore = phones.size() >= activity.pageSize;
		if (phones.size() == 0 && activity.phoneItems.size() == 0) {
			Toast.makeText(activity.context, "暂无手机", Toast.LENGTH_SHORT).show();
		}
	}
}
