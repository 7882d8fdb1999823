/*
 * Fetches recommended app types from the API and shows them in the activity's list, replacing any
 * adapter already set; if nothing comes back it shows a short toast instead.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.adapter.AppTypeAdapter;
import teltetia.qt.bean.AppTypeBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

// 加载推荐应用
final class AppTypeListRecommendTask extends
        AsyncTask<String, Integer, List<AppTypeBean>> {
    final AppTypeListActivity activity;

    AppTypeListRecommendTask(AppTypeListActivity appTypeListActivity) {
        activity = appTypeListActivity;
    }

    protected void onPreExecute() {
    }

    @Override
    protected List<AppTypeBean> doInBackground(String... params) {
        // The id string is passed as it is to fetchAppTypes; the execute params are unused.
        return new ApiClient2(activity.context).fetchAppTypes("24465");
    }

    @Override
    protected void onPostExecute(List<AppTypeBean> appTypeBeans) {
        // This task and the local task dismiss the same loading dialog, so the first one to finish
        // hides it.
        CommonCTQT.dismissQuietly(activity.loadingView);
        if (appTypeBeans.size() > 0) {
            AppTypeAdapter appTypeAdapter = new AppTypeAdapter(
                    activity.context, appTypeBeans,
                    activity.listView);
            activity.listView.setAdapter(appTypeAdapter);
        } else {
            Toast.makeText(activity.context, "\u6ca1\u6709\u5e94\u7528\u63a8\u8350\u6570\u636e",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
