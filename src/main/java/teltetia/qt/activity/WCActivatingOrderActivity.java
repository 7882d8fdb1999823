/*
 * Lists orders awaiting receipt in a ListView backed by WCOrderAdapter, which is given the orders
 * list and the ListView. onCreate wires the views and posts a WaitForLayoutRunnable2 to the main
 * handler, so it runs after onCreate returns rather than during it. Scrolling to the end raises
 * currentPage only when loadNextPage was set, and onPause dismisses the loading dialog.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.adapter.WCOrderAdapter;
import teltetia.qt.bean.WCOrder;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.R;

public class WCActivatingOrderActivity extends Activity
  implements AbsListView.OnScrollListener
{
  private ImageButton backButton;
  private ListView orderListView;
  private ProgressBar progressBar;
  Handler handler = new Handler();
  private LinearLayout loadingLayout;
  WCOrderAdapter orderAdapter;  
  private TextView titleView;
  private int currentPage = 1;
  private int itemsPerPage = 20;

  int layoutPollDelay = 5;
  private boolean hasMore = false;
  private int lastVisiblePosition = 0;
  private boolean loadNextPage = false;
  Context context;
  List<WCOrder> orders = new ArrayList();
  
  LoadingDialog loadingDialog;
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    MobclickAgent.onError(this);
    setContentView(R.layout.wcmyorderlayout);
    this.context = this;
    
    titleView=(TextView) findViewById(R.id.title);
    titleView.setText("待收货的订单"); 
    
    this.backButton = ((ImageButton)findViewById(R.id.back));
    this.backButton.setOnClickListener(new CloseOrderClickListener(this));
    this.orderListView = ((ListView)findViewById(R.id.listview));
    this.orderListView.setOnScrollListener(this);
    this.orderListView.setOnItemClickListener(new OrderItemClickListener(this));
    this.progressBar = ((ProgressBar)findViewById(R.id.pb_loading));
    this.loadingLayout = ((LinearLayout)findViewById(R.id.ll_loading));
    this.orderAdapter = new WCOrderAdapter(this.context, this.orders, this.orderListView);
    this.orderListView.setAdapter(this.orderAdapter);
  
    WaitForLayoutRunnable2 r2=new WaitForLayoutRunnable2(this);
    // Posting queues the runnable behind the current message, so the views set up above are in
    // place when it runs.
    handler.post(r2);

  }
  protected void onPause()
  {
    super.onPause();
    MobclickAgent.onPause(this);
    // Dismissed on pause so the dialog does not stay up over a screen that is no longer in front.
    CommonCTQT.dismissQuietly(loadingDialog);
  }
  protected void onResume()
  {
    super.onResume();
    MobclickAgent.onResume(this);
  }
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    // This runs on every scroll callback while the last row shows and the list is not empty. The
    // flag is cleared each time, so setting loadNextPage once gives one page step: page 1 becomes
    // 2, and later callbacks leave it at 2.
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
    // Records where the list ended each time scrolling starts or stops.
    this.lastVisiblePosition = this.orderListView.getLastVisiblePosition();
  }
}
