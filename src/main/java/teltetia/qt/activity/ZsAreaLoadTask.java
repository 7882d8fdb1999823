/*
 * Loads the areas for the activity's cityId in the background and passes them through
 * CommonCTQT.moveItem24ToFront before splitting each row into three parallel arrays. The arrays
 * are built from the reordered list, so row positions in the adapter match the array indexes the
 * click listener uses. onPostExecute copies the arrays to the activity on the UI thread and either
 * shows the list with a MemberListAdapter or hides it when empty.
 */
package teltetia.qt.activity;

import android.view.View;
import android.os.AsyncTask;

import teltetia.qt.adapter.MemberListAdapter;
import teltetia.qt.commond.CommonCTQT;

final class ZsAreaLoadTask extends AsyncTask
{
    final ChooseArea_For_ZS_Activity activity;
    /**
     * Built privately and copied to the activity only in onPostExecute, on the UI thread, where
     * the click listeners run.
     */
    private String[] townCodes;
    private String[] provinceCodes;
    private String[] districtCodes;

    ZsAreaLoadTask(ChooseArea_For_ZS_Activity chooseAreaActivity)
    {
        super();
        activity = chooseAreaActivity;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        activity.areaList = activity.areaData.getAreas(activity.cityId);
        // The reordered list replaces areaList before the arrays are sized and filled, so the
        // arrays and the adapter see one order.
        activity.areaList = CommonCTQT.moveItem24ToFront(activity.areaList);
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
