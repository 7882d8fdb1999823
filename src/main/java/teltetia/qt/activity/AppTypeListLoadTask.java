/*
 * Loads the locally stored app types in the background, then dismisses the shared loading dialog
 * and, if any were found, sets a new AppTypeAdapter on the activity's list.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import java.util.List;

import teltetia.qt.adapter.AppTypeAdapter;
import teltetia.qt.bean.AppTypeBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

// 加载本地应用数据
final class AppTypeListLoadTask extends
        AsyncTask<String, Integer, List<AppTypeBean>> {
    final AppTypeListActivity activity;

    AppTypeListLoadTask(AppTypeListActivity appTypeListActivity) {
        activity = appTypeListActivity;
    }

    protected void onPreExecute() {
    }

    @Override
    protected List<AppTypeBean> doInBackground(String... params) {
        return new ApiClient2(activity.context).fetchLocalAppTypes();
    }

    @Override
    protected void onPostExecute(List<AppTypeBean> appTypeBeans) {
        CommonCTQT.dismissQuietly(activity.loadingView);
        // This task can run alongside the recommendation task, which also replaces the list
        // adapter, so whichever non-empty result arrives last is what the list shows.
        if (appTypeBeans.size() > 0) {
            AppTypeAdapter appTypeAdapter = new AppTypeAdapter(
                    activity.context, appTypeBeans,
                    activity.listView);
            activity.listView.setAdapter(appTypeAdapter);
        }
    }
}
