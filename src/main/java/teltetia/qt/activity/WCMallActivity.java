/*
 * Shows the mall's phone grid with pull-to-refresh and page-by-page loading, plus a swipe-dismiss
 * guide dialog once per calendar day. Scrolling to the last cell starts LoadMorePhonesTask for the
 * next page, gated by canLoadMore. onResume clears the static purchase selections in
 * WCIwant2Buy2Activity and WCTcListActivity, so each return to the mall starts the purchase flow
 * fresh. WCIwant2Buy2Activity then copies the static phoneList declared here.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.adapter.PhoneGridAdapter;
import teltetia.qt.bean.WCPhoneBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.view.PullToRefreshGridView;
import teltetia.qt.view.SwipeDismissDialog;

public class WCMallActivity extends Activity implements AbsListView.OnScrollListener {

	private static boolean isLoading = false;
	PullToRefreshGridView refreshGrid;
	boolean canLoadMore = false;
	int pageNumber = 1;
	int pageSize = 10;

	private GridView gridView;

	Context context;
	private TextView titleText;

	Handler handler = new Handler();

	LinearLayout bottomLayout;

	private SwipeDismissDialog guideDialog;

	private int lastVisiblePosition = 0;
	LoadingDialog loadingDialog;

	/**
	 * Public and static so WCIwant2Buy2Activity can copy it; phoneItems is the separate list given
	 * to the grid adapter.
	 */
	public static List<WCPhoneBean> phoneList = new ArrayList<WCPhoneBean>();

	int scrollThreshold = 5;

	List<WCPhoneBean> phoneItems = new ArrayList<WCPhoneBean>();

	PhoneGridAdapter phoneAdapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    MobclickAgent.onError(this);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.gouji_mall_list_body);

		context = this;

		guideDialog = new SwipeDismissDialog(context);

		backButton = (ImageButton) findViewById(R.id.btnBack);
		backButton.setOnClickListener(new MallBackClickListener(this));

		cartButton = (ImageButton) findViewById(R.id.imgbtn_cart);
		cartButton.setOnClickListener(new CartClickListener(this));

		titleText = (TextView) findViewById(R.id.txt_title);
		titleText.setText("商城");

		refreshGrid = (PullToRefreshGridView) findViewById(R.id.phonelistview);
		gridView = (GridView) refreshGrid.getRefreshableView();

		bottomLayout= (LinearLayout) findViewById(R.id.p2r_footer);
		gridView.setOnItemClickListener(new PhoneItemClickListener(this));
		gridView.setOnScrollListener(this);
		refreshGrid.setOnRefreshListener(new PullRefreshListener(this));

		findViewById(R.id.kefu_phone).setOnClickListener(new MallButtonClickListener(this));

		// The stored date defaults to 0/0/0, so the first launch never matches today and the guide
		// shows.
		SharedPreferences prefs = context.getSharedPreferences("user_firstLogin", Context.MODE_PRIVATE);
		SharedPreferences.Editor e = prefs.edit();

		Calendar c = Calendar.getInstance();

		int year2 = c.get(Calendar.YEAR);

		// Calendar.MONTH is zero-based, hence the +1 to match the stored month.
		int month2 = c.get(Calendar.MONTH) + 1;

		int day2 = c.get(Calendar.DAY_OF_MONTH);

		int year = prefs.getInt("year", 0);
		int month = prefs.getInt("month", 0);
		int day = prefs.getInt("date", 0);
		// 每天第一次进入时显示引导对话框
		if (year2 == year && month2 == month && day2 == day) {
			e.putBoolean("first", false);
			e.commit();
		} else {
			e.putInt("year", year2);
			e.putInt("month", month2);
			e.putInt("date", day2);
			e.putBoolean("first", true);
			e.commit();
		}

		// Reads the flag committed just above, so the default true is not reached.
		if (prefs.getBoolean("first", true)) {
			guideDialog.show();
		}

		phoneAdapter = new PhoneGridAdapter(context, phoneItems,gridView);
		gridView.setAdapter(phoneAdapter);
		Runnable r = new RestoreGridPositionRunnable(this);
		// Posted rather than run directly, so it runs on the main thread after onCreate returns.
		this.handler.post(r);
	}

	@Override
	protected void onPause() {
		super.onPause();
		CommonCTQT.dismissQuietly(loadingDialog);
	    MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	    MobclickAgent.onResume(this);
		WCIwant2Buy2Activity.phoneList = null;
		WCIwant2Buy2Activity.tcInPhoneList = null;
		WCIwant2Buy2Activity.selectedSetmealName = null;
		WCIwant2Buy2Activity.selectedPhoneType = null;
		WCIwant2Buy2Activity.selectedPhoneId = null;
		WCTcListActivity.tcList = null;
		WCTcListActivity.selectedMainBean = null;
		WCTcListActivity.selectedExtraBean = null;

	}

	private ImageButton backButton;
	private ImageButton cartButton;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Acts only when the last cell is visible and the grid is non-empty; for example, with 10
		// items on page 1, reaching the bottom asks for page "2" of size "10".
		if (view.getLastVisiblePosition() == view.getCount() - 1 && totalItemCount > 0) {
			// 判断是否有更多数据
			if ((canLoadMore) && totalItemCount >= 10) {
				pageNumber += 1;
				try {
					String pageNumString = String.valueOf(pageNumber);
					String pageSizeString = String.valueOf(pageSize);
					new LoadMorePhonesTask(this).execute(pageNumString,pageSizeString);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Cleared on every arrival at the bottom, whether or not a request was made, so no
			// further page is asked for until canLoadMore is set true again.
			canLoadMore = false;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 0 is SCROLL_STATE_IDLE, so the last visible position is recorded only once scrolling
		// stops.
		if(scrollState==0) {
			lastVisiblePosition = gridView.getLastVisiblePosition();
		}
	}

}
