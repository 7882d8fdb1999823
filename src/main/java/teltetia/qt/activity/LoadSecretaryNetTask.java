/*
 * Fetches the two helper accounts from the server through fetchNearbyTownsmen with type "4", page
 * "1", size "2" and blank filters. It assigns them to FellowsActivityMain's secretary and
 * workHelper by nickname. LoadSecretaryLocalTask starts it when the cached lookup does not return
 * exactly two users, and a failed result here starts no further load.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

final class LoadSecretaryNetTask extends AsyncTask
{
  final FellowsActivityMain activity;

  LoadSecretaryNetTask(FellowsActivityMain paramFellowsActivityMain)
  {
    this.activity = paramFellowsActivityMain;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    if (!CommonUtil.isNetworkConnected(this.activity.context))
      return new ArrayList();
    ApiClient2 localApiClient2 = new ApiClient2(this.activity.context);
    Log.i("zhongshanqun", "loadnet secratery");
    return localApiClient2.fetchNearbyTownsmen("4", "1", "2", "", "", "", "");
  }

  protected final void onPostExecute(Object paramObject)
  {
    List localList = (List)paramObject;
    // Any other size, including the empty list returned offline, leaves both fields unchanged.
    if ((localList != null) && (localList.size() == 2))
    {
      Townsman localTownsman1 = (Townsman)localList.get(0);
      String str1 = localTownsman1.getNickname();
      localTownsman1.getPicPath();
      if ("小秘书".equals(str1))
        this.activity.secretary = localTownsman1;
      else if ("找工帮手".equals(str1))
        this.activity.workHelper = localTownsman1;
      Townsman localTownsman2 = (Townsman)localList.get(1);
      String str2 = localTownsman2.getNickname();
      localTownsman2.getPicPath();
      // The same nickname rule as the cached lookup applies, so the two entries can arrive in
      // either order.
      if ("小秘书".equals(str2))
        this.activity.secretary = localTownsman2;
      else if ("找工帮手".equals(str2))
        this.activity.workHelper = localTownsman2;
    }
  }

  protected final void onPreExecute()
  {
  }
}
