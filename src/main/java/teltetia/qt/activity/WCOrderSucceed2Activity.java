/*
 * Shows the order numbers of a just-submitted order, a link to WCPayingOrderActivity and a finish
 * button. setTitleBar hides the back arrow and turns the reload button into "完成". The Back key
 * returns to the mall through handleBack.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import teltetia.qt.R;

public class WCOrderSucceed2Activity extends WCBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.gouji_order_succeed);
		setTitleBar("订单提交成功");
		// Looked up before super.onCreate because loadData writes to it.
		orderNumText = (TextView) findViewById(R.id.orderNumberText);
		super.onCreate(savedInstanceState);
	}

	private TextView orderNumText;

	@Override
	public final void setTitleBar(String titleText) {
		SucceedStubClickListener succeedStubClickListener = new SucceedStubClickListener(this);
		View leftButton = findViewById(R.id.btnBack);
		if(leftButton!=null){
			// INVISIBLE keeps the arrow's space in the title bar, unlike GONE.
			leftButton.setVisibility(View.INVISIBLE);
			leftButton.setOnClickListener(succeedStubClickListener);
			
		}
		
		SucceedReloadClickListener succeedReloadClickListener = new SucceedReloadClickListener(this);
		Button reloadButton = (Button) findViewById(R.id.btnReload);
		
		if(reloadButton!=null){
			
			reloadButton.setText("完成");
			reloadButton.setTextColor(Color.WHITE);
			reloadButton.setTextSize(18.0F);
			reloadButton.setVisibility(View.VISIBLE);
			reloadButton.setOnClickListener(succeedReloadClickListener);
		}
		
		TextView titleTextView = (TextView) findViewById(R.id.txt_title);
		if(titleTextView!=null){
			titleTextView.setText(titleText);
		}
		
	}
	@Override
	public final void initViews() {
		findViewById(R.id.textview_pay_the_bill).setOnClickListener(new OpenActivityClickListener(this, WCPayingOrderActivity.class));
	}

	@Override
	public final void loadData() {
		Intent intent = getIntent();
		if (intent != null) {
			String orderNum = intent.getStringExtra(("orderNum"));
			if(orderNum!=null){
				// 多个订单号以"|"分隔,每个一行显示
				String[] orderNums = orderNum.split("\\|");
				StringBuffer buffer = new StringBuffer();
				for (int i = 0; i < orderNums.length; i++) {
					buffer.append(orderNums[i]);
					if (i != orderNums.length - 1) {
						buffer.append("\n");
					}
				}
				String orderNumLines = buffer.toString();
				orderNumText.setText(orderNumLines);
				return;
			}
		}
	}

	/** Leaves the finished purchase for the mall, closing the purchase screens above it. */
	final void handleBack() {
		Intent intent = new Intent(getApplicationContext(), WCMallActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The mall is opened on key-down, and the event is still passed on to super.
			handleBack();
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
