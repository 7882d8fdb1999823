/*
 * Loads the areas for the activity's cityId from areaData in the background and splits each row
 * into three parallel arrays held by the task. onPostExecute copies those arrays to the activity
 * on the UI thread. It then fills the list view with a MemberListAdapter, or hides the list when
 * no rows came back.
 */
package teltetia.qt.activity;

import android.view.View;
import android.os.AsyncTask;

import teltetia.qt.adapter.MemberListAdapter;

final class ChooseAreaLoadTask extends AsyncTask
{
    final ChooseAreaActivity activity;
    /**
     * Kept in the task and handed over only in onPostExecute, so the activity's arrays are
     * replaced on the UI thread, where the click listeners also run.
     */
    private String[] townCodes;
    private String[] provinceCodes;
    private String[] districtCodes;

    ChooseAreaLoadTask(ChooseAreaActivity chooseAreaActivity)
    {
        super();
        activity = chooseAreaActivity;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        // areaList itself is assigned from the background thread, unlike the three arrays.
        activity.areaList = activity.areaData.getAreas(activity.cityId);
        townCodes = new String[activity.areaList.size()];
        provinceCodes = new String[activity.areaList.size()];
        districtCodes = new String[activity.areaList.size()];
        // each row holds: [0] id, [1] parent id, [2] name
        for(int i = 0; i < activity.areaList.size(); i++)
        {
            townCodes[i] = ((String[])activity.areaList.get(i))[2];
            districtCodes[i] = ((String[])activity.areaList.get(i))[1];
            provinceCodes[i] = ((String[])activity.areaList.get(i))[0];
        }

        return null;
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        activity.townCodes = townCodes;
        activity.provinceCodes = provinceCodes;
        activity.districtCodes = districtCodes;
        // On an empty result the list is hidden, but the activity's arrays are still replaced with
        // empty ones.
        if(activity.areaList.size() != 0)
        {
            activity.listView.setVisibility(View.VISIBLE);
            MemberListAdapter adapter = new MemberListAdapter(activity.context, activity.areaList);
            activity.listView.setAdapter(adapter);
        } else
        {
            activity.listView.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void onPreExecute()
    {
    }
}
