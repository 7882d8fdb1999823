package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;

/**
 * 充值账户: balance and state of the own recharge account, with top-up and phone recharge.
 */
public class RechargeAccountInfoActivity extends Activity {
	/** The account balance last loaded here; the phone recharge compares the amount with it. */
	static String balance = "0";
	Context context;
	Handler handler;
	TextView balanceView;
	TextView statusView;
	Button rechargeButton;
	private Button openButton;
	private ImageButton backButton;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.recharge_account_info);
		context = this;
		// Created on the main thread: AccountInfoLoader answers through it from its own thread.
		handler = new AccountInfoHandler(this);
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("充值账户");
		balanceView = (TextView) findViewById(R.id.recharge_account_balance);
		statusView = (TextView) findViewById(R.id.recharge_account_status);
		openButton = (Button) findViewById(R.id.recharge_account_open);
		rechargeButton = (Button) findViewById(R.id.recharge_account_phone);
		// Stays disabled until the loaded balance is not "0".
		rechargeButton.setEnabled(false);
		backButton.setOnClickListener(new RechargeAccountInfoBackClickListener(this));
		openButton.setOnClickListener(new RechargeAccountOpenListener(this));
		rechargeButton.setOnClickListener(new RechargeAccountPhoneListener(this));
		new Thread(new AccountInfoLoader(this)).start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
