/*
 * Search-button handler for CityListActivity that starts CitySearchTask only when the device has
 * network and the trimmed search text is not empty.
 */
package teltetia.qt.activity;

import android.view.View;
import android.widget.Toast;

import teltetia.qt.commond.CommonUtil;

final class CitySearchClickListener implements View.OnClickListener
{
    // 变量声明
    final CityListActivity activity;

    CitySearchClickListener(CityListActivity citylistactivity)
    {
        activity = citylistactivity;
    }

    public final void onClick(View view)
    {
        if (CommonUtil.isNetworkConnected(activity.context))
        {
            // Input of only spaces trims to empty and gets the prompt toast instead of a search;
            // with no network the text is not checked and the no-network toast appears.
            if (!activity.searchInput.getText().toString().trim().equals(""))
            {
                new CitySearchTask(activity).execute(new String[0]);
            }
            else
            {
                Toast.makeText(activity.context, "\u8BF7\u8F93\u5165\u5173\u952E\u5B57\u518D\u8FDB\u884C\u641C\u7D22", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            CommonUtil.showNoNetworkToast(activity.context);
        }
    }
}
