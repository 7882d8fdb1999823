package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;

/**
 * 话费充值: tops up a phone number from the own recharge account.
 */
public class RechargePhoneActivity extends Activity {
	Context context;
	/** Balance of the recharge account as RechargeAccountInfoActivity last loaded it. */
	String balance;
	EditText phoneEdit;
	EditText amountEdit;
	/** The pay password of the recharge account. */
	EditText extraEdit;
	private Button submitButton;
	private ImageButton closeButton;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.recharge_phone);
		context = this;
		balance = RechargeAccountInfoActivity.balance;
		closeButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("话费充值");
		phoneEdit = (EditText) findViewById(R.id.recharge_phone_number);
		amountEdit = (EditText) findViewById(R.id.recharge_phone_amount);
		extraEdit = (EditText) findViewById(R.id.recharge_phone_password);
		submitButton = (Button) findViewById(R.id.recharge_phone_submit);
		phoneEdit.addTextChangedListener(new PhoneInputWatcher(this));
		submitButton.setOnClickListener(new RechargeClickListener(this));
		closeButton.setOnClickListener(new CloseClickListener6(this));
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
