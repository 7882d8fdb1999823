/*
 * Lists the user's delivery addresses in a ListView backed by WCaddressAdapter, with the title-bar
 * button opening the form for a new address. The first load is posted through the handler as an
 * AddressListLoadRunnable, so it runs after onCreate. Each resume checks the static
 * WCAddAddressActivity.isAddressSaved flag; when it is set, a RefreshAddressTask starts and the
 * flag is cleared, so a return from a save reloads the list once. Scrolling raises the page
 * counter only when loadNextPage is set.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.adapter.WCaddressAdapter;
import teltetia.qt.bean.WCaddress;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.R;

public class WCAddressListActivity extends Activity
  implements AbsListView.OnScrollListener
{
  private ImageButton backButton;
  

  private ProgressBar progressBar;
  Handler handler = new Handler();
  private LinearLayout loadingLayout;
  WCaddressAdapter addressAdapter;  
  private TextView titleView;
  private int currentPage = 1;
  private int itemsPerPage = 20;

  int layoutPollDelay = 5;
  private boolean hasMore = false;
  private int lastVisiblePosition = 0;
  private boolean loadNextPage = false;
  Context context;
  List<WCaddress> addresses = new ArrayList();
  
  LoadingDialog loadingDialog;
  private ListView addressListView;
  private Button addButton;
  
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    MobclickAgent.onError(this);
    setContentView(R.layout.wcaddresslistlayout);
    this.context = this;
    
    titleView=(TextView) findViewById(R.id.title);
    titleView.setText("收货地址"); 
    
    this.backButton = ((ImageButton)findViewById(R.id.back));
    this.backButton.setOnClickListener(new AddressListBackClickListener(this));
    
    this.addButton=(Button) findViewById(R.id.btn_pub);
    // The title-bar button with id btn_pub serves as the add button here, while the address form
    // uses the same id for delete.
    this.addButton.setText("新增");
    
    this.addressListView = ((ListView)findViewById(R.id.listview));
    this.addressListView.setOnScrollListener(this);
    this.addressListView.setOnItemClickListener(new AddressItemClickListener(this));
    this.progressBar = ((ProgressBar)findViewById(R.id.pb_loading));
    this.loadingLayout = ((LinearLayout)findViewById(R.id.ll_loading));
    
    addButton.setOnClickListener(new AddAddressClickListener(this));

    this.addressAdapter = new WCaddressAdapter(this.context, this.addresses, this.addressListView);
    this.addressListView.setAdapter(this.addressAdapter);
  
    AddressListLoadRunnable r1=new AddressListLoadRunnable(this);
    // Queued rather than run in place, so the first load begins after onCreate has finished wiring
    // the views.
    handler.post(r1);

  }
  
  protected void onPause()
  {
    super.onPause();
    MobclickAgent.onPause(this);
    CommonCTQT.dismissQuietly(loadingDialog);
  }
  protected void onResume()
  {
    super.onResume();
    MobclickAgent.onResume(this);
    
    // The static flag is cleared only after the task starts, so a later resume without a new save
    // does not reload again.
    if (WCAddAddressActivity.isAddressSaved) {
        new RefreshAddressTask(this).execute(new String[0]);
       
        WCAddAddressActivity.isAddressSaved = false;
      }
  }
  
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    // While the last row shows and the list is not empty, the page rises only when loadNextPage is
    // set, and the flag is cleared either way.
    if ((paramAbsListView.getLastVisiblePosition() == -1 + paramAbsListView.getCount()) && 
      (paramInt3 > 0)){
    	 if (loadNextPage)
    	      {
    	        this.currentPage += 1;
    	      }
    	      this.loadNextPage = false;
    }
  }
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    this.lastVisiblePosition = this.addressListView.getLastVisiblePosition();
  }

String lastAddressId;
}
