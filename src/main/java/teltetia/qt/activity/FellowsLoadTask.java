/*
 * Loads one page of nearby townsmen for FellowsActivity and appends it to the activity's list. The
 * background step advances the page counter, so each run asks for the next page using the
 * activity's keyword, sex, job and age filters. On the UI thread it hides the loading footer, then
 * either appends the results and refreshes the adapter or shows the empty view.
 */
package teltetia.qt.activity;

import android.view.View;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

final class FellowsLoadTask extends AsyncTask
{
  final FellowsActivity activity;

  FellowsLoadTask(FellowsActivity paramFellowsActivity)
  {
    this.activity = paramFellowsActivity;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    // Offline, an empty list is returned without moving the page counter, which leads to the empty
    // view in onPostExecute.
    if (!CommonUtil.isNetworkConnected(this.activity.context))
      return new ArrayList();
    ApiClient2 localApiClient2 = new ApiClient2(this.activity.context);
    FellowsActivity localFellowsActivity = this.activity;
    // This is a post-increment: the current page is requested and the field moves on, e.g. page 1
    // is sent and page becomes 2.
    int i = localFellowsActivity.page;
    localFellowsActivity.page = (i + 1);
    String str = String.valueOf(i);
    Log.i("zhongshanqun", "page: " + str);
    return localApiClient2.fetchNearbyTownsmen("3", str, String.valueOf(this.activity.pageSize), this.activity.keyword, this.activity.sex, this.activity.job, this.activity.age);
  }

  protected final void onPostExecute(Object paramObject)
  {
    List localList = (List)paramObject;
    try
    {
      // The footer is hidden and finishLoading called only when a load was flagged as in progress.
      if (this.activity.loading)
      {
        this.activity.footerView.setVisibility(View.GONE);
        FellowsActivity.finishLoading(this.activity);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    // A non-empty page is appended after earlier pages. A null or empty result makes the empty
    // view visible with its no-results text and sets it as the list's empty view.
    if ((localList != null) && (localList.size() > 0))
    {
      this.activity.fellows.addAll(localList);
      this.activity.adapter.notifyDataSetChanged();
      return;
    }
    this.activity.emptyView.setVisibility(View.VISIBLE);
    ((TextView)this.activity.findViewById(R.id.no_info_text)).setText("暂时没有你要找的人哦");
    this.activity.listView.setEmptyView(this.activity.emptyView);
  }
}
