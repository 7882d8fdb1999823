/*
 * Lists completed orders in the same order-list layout as the pending screen, using an
 * OrderAdapter given the activity's orders list and the ListView. onCreate posts a
 * SucceedOrderLayoutWaiter to the main-thread handler. The scroll callbacks track the last visible
 * row and advance the page counter when the bottom of the list is reached.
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

import teltetia.qt.adapter.OrderAdapter;
import teltetia.qt.bean.WCOrder;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.R;

public class WCSucceedOrderActivity extends Activity implements AbsListView.OnScrollListener {

	private ListView listView;

	OrderAdapter adapter;

	Context context;
	LoadingDialog loadingDialog;

	private int page = 1;
	private int pageSize = 20;
	private boolean loading = false;
	private int lastVisibleItem = 0;

	private boolean hasMore = false;

	private TextView titleView;
	private ImageButton backButton;

	List<WCOrder> orders = new ArrayList<WCOrder>();

	private LinearLayout footerLayout;
	private ProgressBar progressBar;

	Handler handler = new Handler();
	int layoutPollDelay = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.wc_order_list);
		context = this;

		titleView = (TextView) findViewById(R.id.list_title);
		titleView.setText("已完成的订单");

		backButton = (ImageButton) findViewById(R.id.list_btn_close);
		backButton.setOnClickListener(new SucceedOrderCloseClickListener(this));
		listView = (ListView) findViewById(R.id.order_list);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(new SucceedOrderItemClickListener(this));

		progressBar = (ProgressBar) findViewById(R.id.order_item_progress_bar);
		footerLayout = (LinearLayout) findViewById(R.id.order_item_layout1);
		adapter = new OrderAdapter(context, orders, listView);
		listView.setAdapter(adapter);

		SucceedOrderLayoutWaiter layoutWaiter = new SucceedOrderLayoutWaiter(this);
		handler.post(layoutWaiter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// The dialog is handed to dismissQuietly on every pause, including when none was ever
		// shown.
		CommonCTQT.dismissQuietly(loadingDialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Records the last visible position whenever the scroll state changes.
		lastVisibleItem = listView.getLastVisiblePosition();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// At the bottom of a non-empty list the page advances only when hasMore is set, and
		// hasMore is cleared either way, so repeated scroll events at the bottom raise the page
		// once. For example, page 1 with hasMore true becomes 2, and later calls leave it at 2.
		if (view.getLastVisiblePosition() == view.getCount() - 1 && totalItemCount > 0) {
			if (hasMore) {
				page++;
			}
			hasMore = false;
		}
	}
}
