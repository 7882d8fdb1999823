package teltetia.qt.activity;

import android.view.View;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

final class LoadTownsmenTask3 extends AsyncTask {
    final PhoneBookFellows_Search_Activity activity;

    LoadTownsmenTask3(PhoneBookFellows_Search_Activity phonebookfellows_search_activity) {
        activity = phonebookfellows_search_activity;
    }

    /**
     * When offline this yields an empty list, never null, so onPostExecute skips the append.
     */
    protected Object doInBackground(Object ainputparam[]) {
        List result;
        if (CommonUtil.isNetworkConnected(activity.context)) {
            ApiClient2 apiclient2 = new ApiClient2(activity.context);
            String s = String.valueOf(activity.pageIndex);
            result = apiclient2.fetchNearbyTownsmen("5", s, String.valueOf(activity.pageSize), activity.keyword, "", "", "");
        } else {
            result = new ArrayList();
        }
        return result;
    }

    /**
     * Always starts the phone book load afterwards, so the two loads run one after the other even
     * when this one returns nothing.
     */
    protected void onPostExecute(Object obj) {
        // Results are appended, not replacing earlier pages. The footer hides only when rows
        // arrived.
        List list = (List) obj;
        if (list != null && list.size() > 0) {
            activity.townsmen.addAll(list);
            activity.adapter.notifyDataSetChanged();
            try {
                if (activity.loading) {
                    activity.footerView.setVisibility(View.GONE);
                    PhoneBookFellows_Search_Activity.finishLoading(activity);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // A list holding exactly one entry is cleared, whether or not this page added it.
        if (activity.townsmen.size() == 1) {
            activity.townsmen.remove(0);
            activity.adapter.notifyDataSetChanged();
        }
        (new LoadPhoneBookTask(activity)).execute(new String[0]);
    }
}
