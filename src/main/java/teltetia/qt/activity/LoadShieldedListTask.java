/*
 * Reloads the shielded-user list for the shield-removal screen. The fetch runs in doInBackground.
 * onPostExecute resets the activity's townsmen list and searchText, then either shows the rows
 * through a new TownsmanAdapter3 or hides the list and shows a toast when it is empty.
 * RemoveShieldTask starts this task again after a successful removal.
 */
package teltetia.qt.activity;

import android.view.View;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.net.ApiClient2;

final class LoadShieldedListTask extends AsyncTask
{

    LoadShieldedListTask(RemoveShieldActivity removeshieldactivity)
    {
        super();
        activity = removeshieldactivity;
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        return (new ApiClient2(activity.context)).fetchShieldedUsers();
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        // fetchShieldedUsers must return a non-null list.
        List list = (List)obj;
        // Clearing townsmen and emptying searchText drops the old rows and any id string built
        // from the previous selection before the new data is applied.
        activity.townsmen.clear();
        activity.searchText = "";
        if (list.size() > 0)
        {
            activity.listView.setVisibility(View.VISIBLE);
            activity.townsmen = list;
            // A fresh adapter is built on each load. Its constructor resets
            // RemoveShieldActivity.selectedMap to one false entry per row, so earlier checkbox
            // state does not carry over.
            TownsmanAdapter3 townsmanadapter3 = new TownsmanAdapter3(activity, activity.context, list, activity.listView);
            activity.listView.setAdapter(townsmanadapter3);
        } else
        {
            activity.listView.setVisibility(View.GONE);
            Toast.makeText(activity.context, "\u6682\u65F6\u6CA1\u6709\u5C4F\u853D\u8001\u4E61", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected final void onPreExecute()
    {
    }

    final RemoveShieldActivity activity;
}
