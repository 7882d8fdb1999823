/*
 * doInBackground builds the arrays into private fields, and onPostExecute copies them to
 * ChooseTownsActivity and then shows or hides its list view.
 */
package teltetia.qt.activity;

import android.view.View;
import android.os.AsyncTask;

import teltetia.qt.adapter.TextListAdapter;

/**
 * Loads the towns under activity.mAreaIdStr in the background and fills the activity's townNames
 * and townCodes arrays, which share positions.
 */
final class TownsLoadTask extends AsyncTask<String, String, String[]>
{

    // 变量声明
    final ChooseTownsActivity activity;
    private String[] townNames;
    private String[] townCodes;

    TownsLoadTask(ChooseTownsActivity chooseTownsactivity)
    {
        super();
        activity = chooseTownsactivity;
    }

    protected final String[] doInBackground(String as[])
    {
        // Each item is a String[] of at least three entries; townItems is replaced on the activity
        // here, before onPostExecute reads it.
        activity.townItems = activity.helpTown.getTowns(activity.mAreaIdStr);
        townNames = new String[activity.townItems.size()];
        townCodes = new String[activity.townItems.size()];
        for (int i = 0; i < activity.townItems.size(); i++)
        {
            // Index 2 gives the name and index 0 the code, so an item {"101", "x", "East"} yields
            // townNames[i] "East" and townCodes[i] "101".
            townNames[i] = ((String[]) activity.townItems.get(i))[2];
            townCodes[i] = ((String[]) activity.townItems.get(i))[0];
        }
        // The result is carried in the fields, not in the return value, so the as parameter of
        // onPostExecute is always null.
        return null;
    }

    protected final void onPostExecute(String as[])
    {
        activity.townNames = townNames;
        activity.townCodes = townCodes;
        // An empty result hides the list instead of showing an empty one.
        if (activity.townItems.size() != 0)
        {
            activity.listView.setVisibility(View.VISIBLE);
            TextListAdapter textlistadapter = new TextListAdapter(activity.mContext, activity.townItems);
            activity.listView.setAdapter(textlistadapter);
            return;
        }
        else
        {
            activity.listView.setVisibility(View.GONE);
            return;
        }
    }

    protected final void onPreExecute()
    {
    }
}
