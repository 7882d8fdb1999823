/*
 * Loads the child areas of a fixed parent id in the background. Back on the main thread, it copies
 * them into two parallel arrays on MyFutureActivity: areaOptions gets each name and dateOptions
 * gets the matching id at the same index.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import java.util.List;

import teltetia.qt.bean.AreaBean;
import teltetia.qt.net.ApiClient2;

final class LoadAreasTask extends AsyncTask<Object, Void, Object>
{
  LoadAreasTask(MyFutureActivity paramMyFutureActivity)
  {
	  activity=paramMyFutureActivity;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return new ApiClient2(activity.context).fetchAreasByParent("24");
  }

  protected final void onPostExecute(Object paramObject)
  {
    List<AreaBean> localList = (List<AreaBean>)paramObject;
    // An empty list leaves both arrays as they were.
    if (localList.size() > 0)
    {
      activity.dateOptions = new String[localList.size()];
      activity.areaOptions = new String[localList.size()];
      for (int i = 0; i < localList.size(); i++)
      {
        activity.areaOptions[i] = ((AreaBean)localList.get(i)).getAreaName();
        activity.dateOptions[i] = ((AreaBean)localList.get(i)).getAreaId();
      }
    }
  }

  protected final void onPreExecute()
  {
  }
  final MyFutureActivity activity;
}
