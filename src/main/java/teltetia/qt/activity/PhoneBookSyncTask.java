/*
 * Loads local contacts through ApiClient2.fetchLocalContacts into the activity's phoneBooks after
 * TownsmanSyncTask starts it; when that yields nothing while phoneBooks holds exactly one entry,
 * it starts PhoneBookRefreshTask to fetch from the server.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

final class PhoneBookSyncTask extends AsyncTask {
    final PhoneBookFellowsActivity activity;

    PhoneBookSyncTask(PhoneBookFellowsActivity activity) {
        this.activity = activity;
    }

    protected final void onPreExecute() {
    }

    protected final Object doInBackground(Object[] params) {
        ApiClient2 client = new ApiClient2(activity.context);
        CommonCTQT.putAddressBookParams(new HashMap(), "", "2");
        return client.fetchLocalContacts("0");
    }

    protected final void onPostExecute(Object result) {
        List list = (List) result;
        try {
            // The footer and loading state are cleared before the result is checked, so an empty
            // result still ends loading.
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
            new PhoneBookRefreshTask(activity).execute(new String[0]);
        }
    }
}
