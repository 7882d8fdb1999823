/*
 * Loads one page of nearby users for NearByFellowsActivity, filtered by its sex, job and age
 * filters. The page number is read and advanced on the activity in the background. On the main
 * thread the footer is hidden and loading is ended if a load was in progress, then the page is
 * appended to fellows.
 */
package teltetia.qt.activity;

import android.view.View;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

final class LoadNearbyFellowsTask extends AsyncTask<Object, Void, Object>
{
  LoadNearbyFellowsTask(NearByFellowsActivity paramNearByFellowsActivity)
  {
	  activity=paramNearByFellowsActivity;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    Object localObject;
    // When offline, an empty list is returned and pageIndex is not touched, so the same page is
    // asked for next time.
    if (!CommonUtil.isNetworkConnected(activity.context))
      localObject = new ArrayList();
    else{
    	 ApiClient2 localApiClient2 = new ApiClient2(activity.context);
         Log.i("zhongshanqun", "nearfellow: doInBackground  sex" + activity.sexFilter);
         // This is a post-increment: with pageIndex 3, this request asks for page "3" and leaves 4
         // for the next call.
         int i = activity.pageIndex;
         activity.pageIndex = (i + 1);
        
      localObject = localApiClient2.fetchNearbyTownsmen("0", String.valueOf(i), String.valueOf(activity.pageSize), "", activity.sexFilter, activity.jobFilter, activity.ageFilter);
     
      }
    return localObject;
  }

  protected final void onPostExecute(Object paramObject)
  {
    List localList = (List)paramObject;
    try
    {
      // Exceptions here are only logged, so the append below still runs.
      if (activity.loading)
      {
        activity.footerView.setVisibility(View.GONE);
        activity.finishLoading();
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    if (localList != null)
    {
      int i = localList.size();
      if (i > 0)
      {
        activity.fellows.addAll(localList);
        activity.adapter.notifyDataSetChanged();
      }
    }
  }

  final NearByFellowsActivity activity;
}
