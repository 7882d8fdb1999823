/*
 * Fetches the child areas of parent id "24" in the background and builds FilterActivity's option
 * arrays from them. Each array has one extra leading slot: jobOptions starts with "不限", and
 * salaryOptions and moneyOptions start with "0". Area names and ids then follow in list order.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import java.util.List;

import teltetia.qt.bean.AreaBean;
import teltetia.qt.net.ApiClient2;

final class LoadAreaTask2 extends AsyncTask
{
  final FilterActivity activity;

  LoadAreaTask2(FilterActivity paramFilterActivity)
  {
    this.activity = paramFilterActivity;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return new ApiClient2(this.activity.context).fetchAreasByParent("24");
  }

  protected final void onPostExecute(Object paramObject)
  {
    List localList = (List)paramObject;
    // An empty list leaves the previous arrays untouched.
    if (localList.size() > 0)
    {
      this.activity.salaryOptions = new String[1 + localList.size()];
      this.activity.jobOptions = new String[1 + localList.size()];
      this.activity.moneyOptions = new String[1 + localList.size()];
      this.activity.jobOptions[0] = "不限";
      this.activity.moneyOptions[0] = "0";
      this.activity.salaryOptions[0] = "0";
      // The loop starts at 1, so list item i-1 lands in slot i. With 3 areas the arrays have
      // length 4, and moneyOptions is filled only at slot 0.
      for (int i = 1; i <= localList.size(); i++)
      {
        this.activity.jobOptions[i] = ((AreaBean)localList.get(i - 1)).getAreaName();
        this.activity.salaryOptions[i] = ((AreaBean)localList.get(i - 1)).getAreaId();
      }
    }
  }

  protected final void onPreExecute()
  {
  }
}
