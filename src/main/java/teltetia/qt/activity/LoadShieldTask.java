/*
 * Loads the shielded users on a background thread and shows them in ShieldActivity's list.
 * doInBackground returns the list from a new ApiClient2. onPostExecute, on the UI thread, either
 * attaches a new TownsmanListAdapter and shows the list, or hides the list and shows a short toast
 * when the list is empty.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.adapter.TownsmanListAdapter;
import teltetia.qt.bean.Townsman;
import teltetia.qt.net.ApiClient2;

final class LoadShieldTask extends AsyncTask {
    final ShieldActivity activity;

    LoadShieldTask(ShieldActivity shieldActivity) {
        super();
        activity = shieldActivity;
    }

    protected final void onPreExecute() {
    }

    protected final Object doInBackground(Object[] parms) {
        Object obj = null;
        ApiClient2 client = new ApiClient2(activity.context);
        obj = client.fetchShieldedUsers();
        return obj;
    }

    protected final void onPostExecute(Object obj) {
        List<Townsman> list = (List<Townsman>) obj;
        if (list.size() > 0) {
            activity.listView.setVisibility(View.VISIBLE);
            // Each completed run builds a new adapter that replaces the earlier one, so the list
            // shows only the latest result.
            TownsmanListAdapter adapter = new TownsmanListAdapter(activity.context, list, activity.listView);
            activity.listView.setAdapter(adapter);
        } else {
            activity.listView.setVisibility(View.GONE);
            Toast.makeText(activity.context, "暂时没有屏蔽老乡", Toast.LENGTH_SHORT).show();
        }
    }
}
