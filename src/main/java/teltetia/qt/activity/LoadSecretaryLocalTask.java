/*
 * Finds the two helper accounts for FellowsActivityMain, first through
 * ApiClient2.loadCachedUserList. If exactly two users come back, each goes to secretary or
 * workHelper according to its nickname. Otherwise the task starts LoadSecretaryNetTask to fetch
 * them from the server.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

final class LoadSecretaryLocalTask extends AsyncTask
{
  final FellowsActivityMain activity;

  LoadSecretaryLocalTask(FellowsActivityMain paramFellowsActivityMain)
  {
    this.activity = paramFellowsActivityMain;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    // Offline, the empty list fails the size check below and starts the network task, which also
    // returns an empty list while offline.
    if (!CommonUtil.isNetworkConnected(this.activity.context))
      return new ArrayList();
    ApiClient2 localApiClient2 = new ApiClient2(this.activity.context);
    Log.i("zhongshanqun", "loadlocal secratery");
    return localApiClient2.loadCachedUserList("4", "1");
  }

  protected final void onPostExecute(Object paramObject)
  {
    List localList = (List)paramObject;
    // Exactly two entries are required; a list of one or three falls through to the network load.
    if ((localList != null) && (localList.size() == 2))
    {
      Townsman localTownsman1 = (Townsman)localList.get(0);
      String str1 = localTownsman1.getNickname();
      localTownsman1.getPicPath();
      // The nickname, not the list position, picks the field; a nickname that matches neither
      // leaves both fields as they were.
      if ("小秘书".equals(str1))
        this.activity.secretary = localTownsman1;
      else if ("找工帮手".equals(str1))
        this.activity.workHelper = localTownsman1;
      Townsman localTownsman2 = (Townsman)localList.get(1);
      String str2 = localTownsman2.getNickname();
      localTownsman2.getPicPath();
      if ("小秘书".equals(str2))
        this.activity.secretary = localTownsman2;
      else if ("找工帮手".equals(str2))
        this.activity.workHelper = localTownsman2;
    }
    else
    {
      // local result incomplete, load from the server instead
      new LoadSecretaryNetTask(this.activity).execute(new String[0]);
    }
  }

  protected final void onPreExecute()
  {
  }
}
