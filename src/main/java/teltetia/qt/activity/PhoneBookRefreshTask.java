/*
 * Fetches the phone-book list from the server and appends it to the activity's phoneBooks;
 * PhoneBookSyncTask starts this task when the local contact load comes back empty.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

final class PhoneBookRefreshTask extends AsyncTask {
    final PhoneBookFellowsActivity activity;

    PhoneBookRefreshTask(PhoneBookFellowsActivity activity) {
        this.activity=activity;
    }

    protected final void onPreExecute() {
    }

    protected final Object doInBackground(Object[] params) {
        ApiClient2 client = new ApiClient2(activity.context);
        HashMap map = new HashMap();
        // The map returned by putAddressBookParams is the one passed as request parameters to
        // fetchPhoneBook.
        map = CommonCTQT.putAddressBookParams(map, "", "2");
        return client.fetchPhoneBook("", "0", map);
    }

    protected final void onPostExecute(Object result) {
        List list = (List) result;
        try {
            // The footer and loading state are cleared whatever the result, and any error while
            // doing so is only printed.
            if (activity.loading) {
                activity.footerView.setVisibility(View.GONE);
                activity.finishLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ((list != null) && (list.size() > 0)) {
            activity.phoneBooks.addAll(list);
            activity.adapter.notifyDataSetChanged();
        } else if (activity.phoneBooks.size() == 1) {
            activity.phoneBooks.remove(0);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
