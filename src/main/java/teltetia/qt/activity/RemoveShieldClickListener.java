/*
 * Turns the checked rows into a removal request. It rebuilds the activity's searchText from
 * scratch as the user id of every row marked true in RemoveShieldActivity.selectedMap, each
 * followed by ';'. It starts RemoveShieldTask only when at least one id was collected and a
 * network is connected, and otherwise shows a toast explaining what is missing.
 */
package teltetia.qt.activity;

import android.view.View;
import android.widget.Toast;

import teltetia.qt.commond.CommonUtil;

final class RemoveShieldClickListener
    implements android.view.View.OnClickListener
{

    RemoveShieldClickListener(RemoveShieldActivity removeshieldactivity)
    {
        super();
        activity = removeshieldactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.searchText = "";
        if (RemoveShieldActivity.selectedMap != null)
        {
            // collect the user ids of all checked entries, separated by ';'
            for (int i = 0; i < RemoveShieldActivity.selectedMap.size(); i++)
            {
                // Map keys line up with positions in townsmen, because the adapter fills the map
                // with one entry per list position. For example, rows 0 and 2 checked, with ids 5
                // and 9, give "5;9;".
                if (RemoveShieldActivity.selectedMap.get(i).booleanValue() && activity.townsmen.size() > 0)
                    activity.searchText = (new StringBuilder(String.valueOf(activity.searchText))).append(activity.townsmen.get(i).getUserId()).append(";").toString();
            }
            // If no row is checked, searchText stays empty and no request is sent.
            if (activity.searchText.equals(""))
            {
                Toast.makeText(activity.context, "\u8BF7\u5148\u9009\u62E9\u4F60\u60F3\u8981\u89E3\u9664\u7684\u5C4F\u853D\u5BF9\u8C61", Toast.LENGTH_LONG).show();
                return;
            }
            if (CommonUtil.isNetworkConnected(activity.context))
            {
                (new RemoveShieldTask(activity)).execute(new String[0]);
                return;
            }
            CommonUtil.showNoNetworkToast(activity.context);
            return;
        }
        // A null map means no TownsmanAdapter3 has been created yet, which LoadShieldedListTask
        // skips when the fetched list is empty.
        Toast.makeText(activity.context, "\u6CA1\u6709\u5C4F\u853D\u5BF9\u8C61\u5C4F\u853D\u5BF9\u8C61", Toast.LENGTH_LONG).show();
    }

    final RemoveShieldActivity activity;
}
