/*
 * Shows the orders awaiting shipment in a paged list whose WCOrderAdapter is given the activity's
 * own orders list and the ListView. onCreate binds the title, close button and list, then posts a
 * PayingOrderLayoutWaiter to the main-thread handler, so the waiter runs only after onCreate
 * returns. Pressing back opens WCSettingActivity, and pausing hands the loading dialog to
 * CommonCTQT.dismissQuietly.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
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

public class WCPayingOrderActivity extends Activity implements AbsListView.OnScrollListener {

	private ListView listView;
	WCOrderAdapter adapter;
	private int page = 1;
	private int pageSize = 20;
	private boolean loading = false;
	private int lastVisibleItem = 0;
	private boolean hasMore = false;
	Context context;
	LoadingDialog loadingDialog;
	List<WCOrder> orders = new ArrayList<WCOrder>();
	private LinearLayout footerLayout;
	private ProgressBar progressBar;
	private TextView titleView;
	private ImageButton backButton;
	Handler handler = new Handler();
	int layoutPollDelay = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.wc_order_list);
		context = this;

		titleView = (TextView) findViewById(R.id.list_title);
		titleView.setText("待发货的订单");
		backButton = (ImageButton) findViewById(R.id.list_btn_close);
		backButton.setOnClickListener(new PayingOrderSettingsClickListener(this));

		listView = (ListView) findViewById(R.id.order_list);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(new PayingOrderItemClickListener(this));
		progressBar = (ProgressBar) findViewById(R.id.order_item_progress_bar);
		footerLayout = (LinearLayout) findViewById(R.id.order_item_layout1);

		// The adapter is built from the orders field and the ListView, so both must exist before
		// this line and before setAdapter below.
		adapter = new WCOrderAdapter(context, orders, listView);
		listView.setAdapter(adapter);

		// Posting defers the waiter to a later pass of the main message queue, after the layout
		// set above has been attached.
		PayingOrderLayoutWaiter layoutWaiter = new PayingOrderLayoutWaiter(this);
		handler.post(layoutWaiter);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the settings screen, and the event is still passed to the superclass, so the
		// default back handling also runs for this activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(context, WCSettingActivity.class);
			startActivity(intent);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Nothing in this class assigns loadingDialog, so it may still be null here; it goes to
		// CommonCTQT.dismissQuietly rather than being dismissed directly.
		CommonCTQT.dismissQuietly(loadingDialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
