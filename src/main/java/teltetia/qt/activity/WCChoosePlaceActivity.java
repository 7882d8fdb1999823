/*
 * An area picker that, after a network check, shows a loading dialog and loads its area list in a
 * LoadAreaTask.
 */
package teltetia.qt.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import teltetia.qt.commond.CommonUtil;
import teltetia.qt.R;

public class WCChoosePlaceActivity extends WCBaseActivity
{
  ListView areaListView;

  public final void initViews()
  {
    this.areaListView = ((ListView)findViewById(R.id.area_list));
  }

  public final void loadData()
  {
    getIntent();
    // With no network only a toast is shown and no load starts. initViews runs after this, so
    // areaListView is still unset when the task is started.
    if (!CommonUtil.isNetworkConnected(getApplicationContext()))
      Toast.makeText(getApplicationContext(), String.valueOf("您没有可用网络，请进行网络设置"), Toast.LENGTH_LONG).show();
    else
    {
      showLoadingDialog();
      new LoadAreaTask(this).execute(new String[0]);
    }
  }

  protected void onCreate(Bundle paramBundle)
  {
    // The layout and title are set before super.onCreate because the base looks up views and calls
    // loadData and initViews during that call.
    setContentView(R.layout.wcchoose_city_panel);
    setTitleBar("选择归属地");

    super.onCreate(paramBundle);
  }
}
