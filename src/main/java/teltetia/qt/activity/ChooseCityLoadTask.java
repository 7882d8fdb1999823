/*
 * Loads all cities from the shared AreaDataSource in the background and splits each row into three
 * parallel arrays on the activity. ChooseCityItemClickListener indexes those arrays by row
 * position. When at least one city comes back, onPostExecute shows the list through a
 * ContactListAdapter; an empty result leaves the list view untouched.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import teltetia.qt.adapter.ContactListAdapter;
import teltetia.qt.database.AreaDataSource;

final class ChooseCityLoadTask extends AsyncTask
{
    final ChooseCityActivity activity;

    ChooseCityLoadTask(ChooseCityActivity chooseCityActivity)
    {
        super();
        activity = chooseCityActivity;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        activity.areaData = AreaDataSource.getInstance(activity.context);
        activity.cityList = activity.areaData.getCitys();
        // Unlike the area tasks, this task writes the arrays straight onto the activity from the
        // background thread.
        activity.townCodes = new String[activity.cityList.size()];
        activity.provinceCodes = new String[activity.cityList.size()];
        activity.districtCodes = new String[activity.cityList.size()];
        // each row holds: [0] id, [1] parent id, [2] name
        for(int i = 0; i < activity.cityList.size(); i++)
        {
            activity.townCodes[i] = ((String[])activity.cityList.get(i))[2];
            activity.districtCodes[i] = ((String[])activity.cityList.get(i))[1];
            activity.provinceCodes[i] = ((String[])activity.cityList.get(i))[0];
        }

        return null;
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        if(activity.cityList.size() != 0)
        {
            ContactListAdapter adapter = new ContactListAdapter(activity.context, activity.cityList);
            activity.listView.setAdapter(adapter);
        }
    }

    @Override
    protected final void onPreExecute()
    {
    }
}
