/*
 * Management screen that shows counts of orders in three states plus two money amounts, and opens
 * a sub-screen from each of seven rows through its own click listener. onCreate binds the views
 * and posts a SettingLayoutWaiter. Every onResume with a network starts a SettingLoadTask, and
 * showSettingInfo writes a WCSettingInfo into the counters and amounts. Back opens WCMallActivity,
 * and pausing dismisses the loading dialog.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.bean.WCSettingInfo;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.R;

public class WCSettingActivity extends Activity {

	Context context;
	LoadingDialog loadingDialog;
	private ImageButton backButton;
	private ImageButton actionButton;
	private TextView titleView;
	private LinearLayout rowOne;
	private LinearLayout rowTwo;
	private LinearLayout rowThree;
	private LinearLayout rowFour;
	private LinearLayout rowFive;
	private LinearLayout rowSix;
	private LinearLayout rowSeven;
	TextView willPayView;
	TextView willActivateView;
	TextView activateView;
	TextView enableMoneyView;
	TextView enableFareView;

	Handler handler = new Handler();
	int layoutPollDelay = 5;

	/**
	 * Static so code outside the instance can update the screen given the activity. A count equal
	 * to "0" hides its badge. Any other value makes the badge visible with that text, null
	 * included, since "0".equals(null) is false. The amounts are always shown after "￥ "; a null
	 * amount prints as "￥ null" through string concatenation.
	 */
	static void showSettingInfo(WCSettingActivity activity, WCSettingInfo info) {
		if ("0".equals(info.getWillPay())) {
			activity.willPayView.setVisibility(View.GONE);
		} else {
			activity.willPayView.setVisibility(View.VISIBLE);
			activity.willPayView.setText(info.getWillPay());
		}
		if ("0".equals(info.getWillActivate())) {
			activity.willActivateView.setVisibility(View.GONE);
		} else {
			activity.willActivateView.setVisibility(View.VISIBLE);
			activity.willActivateView.setText(info.getWillActivate());
		}
		if ("0".equals(info.getActivate())) {
			activity.activateView.setVisibility(View.GONE);
		} else {
			activity.activateView.setVisibility(View.VISIBLE);
			activity.activateView.setText(info.getActivate());
		}
		activity.enableMoneyView.setText("￥ " + info.getEnableMoney());
		activity.enableFareView.setText("￥ " + info.getEnableFare());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.wc_setting);
		context = this;

		backButton = (ImageButton) findViewById(R.id.list_btn_close);
		backButton.setOnClickListener(new SettingMallClickListener(this));
		actionButton = (ImageButton) findViewById(R.id.list_btn_option);
		// INVISIBLE rather than GONE keeps the button's space in the title bar layout.
		actionButton.setVisibility(View.INVISIBLE);
		titleView = (TextView) findViewById(R.id.list_title);
		titleView.setText("管理");

		rowOne = (LinearLayout) findViewById(R.id.order_item_row1);
		rowTwo = (LinearLayout) findViewById(R.id.order_item_row2);
		rowThree = (LinearLayout) findViewById(R.id.order_item_row3);
		rowFour = (LinearLayout) findViewById(R.id.order_item_row4);
		rowFive = (LinearLayout) findViewById(R.id.order_item_row5);
		rowSix = (LinearLayout) findViewById(R.id.order_item_row6);
		rowSeven = (LinearLayout) findViewById(R.id.order_item_row7);

		willPayView = (TextView) findViewById(R.id.order_item_will_pay);
		willActivateView = (TextView) findViewById(R.id.order_item_will_acti);
		activateView = (TextView) findViewById(R.id.order_item_acti);
		enableMoneyView = (TextView) findViewById(R.id.order_item_money);
		enableFareView = (TextView) findViewById(R.id.order_item_remain);

		rowOne.setOnClickListener(new SettingPayingOrderClickListener(this));
		rowTwo.setOnClickListener(new SettingActivatingOrderClickListener(this));
		rowThree.setOnClickListener(new SettingSucceedOrderClickListener(this));
		rowFour.setOnClickListener(new SettingBlankClickListener(this));
		rowFive.setOnClickListener(new SettingStubClickListener(this));
		rowSix.setOnClickListener(new SettingAddressClickListener(this));
		rowSeven.setOnClickListener(new SettingIdleClickListener(this));

		// Posted so it runs on the main thread after onCreate returns.
		SettingLayoutWaiter layoutWaiter = new SettingLayoutWaiter(this);
		handler.post(layoutWaiter);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the mall screen, and the event is still passed on, so the default back
		// handling runs too.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(context, WCMallActivity.class);
			startActivity(intent);
		}
		return super.onKeyDown(keyCode, event);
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
		// The figures reload on every resume, so they refresh after returning from a sub-screen;
		// without a network the values shown last stay.
		if (CommonUtil.isNetworkConnected(context)) {
			new SettingLoadTask(this).execute(new String[0]);
		}
	}

}
