package teltetia.qt.activity;

import android.view.View;
import android.os.AsyncTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

final class LoadPhoneBookTask extends AsyncTask {
    final PhoneBookFellows_Search_Activity activity;

    LoadPhoneBookTask(PhoneBookFellows_Search_Activity phonebookfellows_search_activity) {
        activity = phonebookfellows_search_activity;
    }

    protected void onPreExecute() {
    }


    /**
     * Uses the same keyword as the townsmen search.
     */
    protected Object doInBackground(Object ainputparam[]) {
        ApiClient2 apiclient2 = new ApiClient2(activity.context);
        Map<String, String> params = CommonCTQT.putAddressBookParams(new HashMap(), "", "3");
        return apiclient2.fetchPhoneBook(activity.keyword, "0", params);
    }

    protected void onPostExecute(Object obj) {
        List list = (List) obj;
        try {
            // Unlike the townsmen task, the footer hides whenever loading is set, even if nothing
            // came back.
            if (activity.loading) {
                activity.footerView.setVisibility(View.GONE);
                PhoneBookFellows_Search_Activity.finishLoading(activity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Results are appended. A single leftover entry is removed only when this load returned
        // nothing.
        if (list != null && list.size() > 0) {
            activity.phoneBooks.addAll(list);
            activity.adapter.notifyDataSetChanged();
        } else if (activity.phoneBooks.size() == 1) {
            activity.phoneBooks.remove(0);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
