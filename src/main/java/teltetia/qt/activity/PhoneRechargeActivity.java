/*
 * Mobile top-up screen built on BaseActivity. initViews sets the title, binds the phone and
 * balance views and starts BalanceQueryTask; loadData attaches the submit button listener.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import teltetia.qt.R;

public class PhoneRechargeActivity extends BaseActivity {
	Activity context;
	TextView phoneView;
	TextView balanceView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		// The layout is set before super.onCreate, so it exists before BaseActivity's own onCreate
		// runs.
		setContentView(R.layout.mobile_phone_recharge);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public final void initViews() {
		setTitleText("手机充值");
		phoneView = (TextView) findViewById(R.id.et_rechargeBalance);
		balanceView = (TextView) findViewById(R.id.tv_aboutProtocol);
		BalanceQueryTask task = new BalanceQueryTask(this);
		task.execute();
	}
	
	@Override
	public final void loadData() {
		Button confirmBtn = (Button) findViewById(R.id.btn_rechargeSubmit);
		confirmBtn.setOnClickListener(new PhoneRechargeClickListener(this));
	}
}
