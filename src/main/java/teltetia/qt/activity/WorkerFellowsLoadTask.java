/*
 * Loads one page of nearby townsmen and appends it to the activity's shared list. The background
 * step reads the activity's current page, advances it, and fetches that page with the activity's
 * page size and keyword; the UI step hides the load-more footer and notifies the adapter.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

final class WorkerFellowsLoadTask extends
        AsyncTask<String, Integer, List<Townsman>> {
    final WorkerFellowsActivity activity;

    WorkerFellowsLoadTask(WorkerFellowsActivity workerFellowsActivity) {
        activity = workerFellowsActivity;
    }

    protected List<Townsman> doInBackground(String... params) {
        List<Townsman> townsmEmans = new ArrayList<Townsman>();
        // Offline, an empty list is returned and the page counter is not advanced, so the same
        // page is asked for next time.
        if (CommonUtil.isNetworkConnected(activity.context)) {
            {
                ApiClient2 apiClient = new ApiClient2(activity.context);
                {
                    int page = activity.page;
                    // The counter moves before the fetch: with page at 1 this call requests page
                    // 1, leaves page at 2, and the next call requests page 2.
                    activity.page += 1;
                    String page2 = String.valueOf(page);
                    Log.i("zhongshanqun", "page: " + page2);
                    townsmEmans = apiClient.fetchNearbyTownsmen("6", page2,
                            String.valueOf(activity.pageSize),
                            activity.keyword, "", "", "");
                }
            }
        }
        return townsmEmans;
    }

    @Override
    protected void onPostExecute(List<Townsman> townsmans) {
        try {
            if (activity.loadingMore) {
                activity.footerView.setVisibility(View.GONE);
                activity.onLoadMoreFinished();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Results are appended to earlier pages, never replacing them; a null or empty page leaves
        // the list and adapter unchanged.
        if (townsmans != null && townsmans.size() > 0) {
            activity.townsmen.addAll(townsmans);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
