/*
 * Starts a keyword job search from the search button. It needs a connected network and a non-blank
 * keyword. It then prepares the search, shows a LoadingDialog unless one is already showing, and
 * resets the paging state. Finally it records the search scope through ApiClient2.recordSearch and
 * runs SearchJobsTask with the page index and page size as strings.
 */
package teltetia.qt.activity;

import android.view.View;
import android.widget.Toast;

import teltetia.qt.R;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

final class SearchClickListener2
    implements android.view.View.OnClickListener
{

    SearchClickListener2(SearchActivity searchactivity)
    {
        super();
        activity = searchactivity;
    }

    @Override
    public final void onClick(View view)
    {
        if (CommonUtil.isNetworkConnected(activity.context))
        {
            if ("".equals(activity.searchEdit.getText().toString().trim()))
            {
                Toast.makeText(activity.context, "\u8BF7\u8F93\u5165\u641C\u7D22\u5173\u952E\u5B57", 3000).show();
            } else
            {
                activity.prepareSearch();
                // Reusing a dialog that is still showing keeps repeated taps from stacking several
                // loading dialogs.
                if (activity.loadingDialog == null || !activity.loadingDialog.isShowing())
                    activity.loadingDialog = new LoadingDialog(activity.context, activity.findViewById(R.id.parent), "\u641C\u7D22\u4E2D...");
                // resetSearch runs before pageIndex and pageSize are read, so SearchJobsTask
                // receives the values it leaves behind.
                activity.resetSearch();
                (new ApiClient2(activity.context)).recordSearch(activity.searchScope);
                String s = String.valueOf(activity.pageIndex);
                String s1 = String.valueOf(activity.pageSize);
                (new SearchJobsTask(activity)).execute(new String[] {
                    s, s1
                });
            }
        } else
        {
            CommonUtil.showNoNetworkToast(activity.context);
        }
    }

    final SearchActivity activity;
}
