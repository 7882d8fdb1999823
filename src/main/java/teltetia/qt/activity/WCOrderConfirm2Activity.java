/*
 * Shows the order confirmation screen: the amount due, the delivery address, the number's home
 * city and a points option. It turns these into the string sent with the order. loadData takes the
 * WCSendOrderBean from the "sendorderbean" extra, shows its first price item, binds the views and
 * starts LoadOrderConfirmTask. A chosen city or address comes back through onNewIntent, and
 * onResume reruns the task when addressChanged is set. updateTotalMoney recomputes the total for a
 * quantity, and buildSendString copies the screen's choices into sendOrder before serialising it.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;


import teltetia.qt.R;
import teltetia.qt.bean.WCSendOrderBean;
import teltetia.qt.bean.WCaddress;
import teltetia.qt.commond.CommonCTQT;

public class WCOrderConfirm2Activity extends WCBaseActivity {

	TextView priceText;

	private TextView addressPanelText;

	private String points, pointsDescription;

	/** 积分的复选框 */
	private CheckBox pointsCheckBox;

	private String selectedCity;

	private boolean loaded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout and title bar come before super.onCreate, so lookups in the base onCreate
		// find them.
		setContentView(R.layout.gouji_order_confirm);
		setTitleBar("订单确认");
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		if (intent != null) {
			String city = intent.getStringExtra("city");
			if (city != null) {
				selectedCity = city;
				// buildSendString keeps the city chosen here when it builds the send string.
				sendOrder.pnAreaName = selectedCity;
				cityText.setText(selectedCity);
			}
		}

		// An intent can carry a city, an address or both, and each one is applied independently.
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			WCaddress address = (WCaddress) bundle.getSerializable("address");
			if (address != null) {
				String ship_person = "收  货  人：" + address.getShipPerson();
				shipPersonText.setText(ship_person);
				String contact_num = "联系电话：" + address.getContactNum();
				contactText.setText(contact_num);
				String address3 = "收货地址：" + address.getAddress();
				addressText.setText(address3);
				addressId = address.getAddressId();
				String area_name = "所在地区：" + address.getAreaName();
				areaNameText.setText(area_name);
				String postalcode = address.getPostalcode();
				// A blank or whitespace-only postal code hides its row instead of showing an empty
				// label.
				if (postalcode.trim().length() > 0) {
					postalCodeText.setVisibility(View.VISIBLE);
					String postalCode2 = "邮政编码：" + postalcode;
					postalCodeText.setText(postalCode2);
				} else {
					postalCodeText.setVisibility(View.GONE);
				}
			}
		}
	}

	String addressId = null;

	@Override
	protected void onResume() {
		super.onResume();
		if (addressChanged) {
			// Reloads once per address change, because the flag is cleared right after the task
			// starts.
			new LoadOrderConfirmTask(this).execute(new String[0]);
			addressChanged = false;
		}
	}

	/**
	 * Reads views found in loadData and writes into the sendOrder it loaded, so loadData must run
	 * first. It replaces sendOrder.orderMoney with totalMoney.
	 */
	public final String buildSendString() {
		if (needsReferPhone) {
			sendOrder.referPhone = referPhoneEdit.getText().toString();
		}

		if (pointsCheckBox.isChecked()) {
			//勾选了积分
			sendOrder.jifen = points;
		}
		
		if (pointsDescription == null) {
			//积分描述信息
			pointsDescription = "";//为空串
		}
		
		sendOrder.pnAreaName = selectedCity != null ? selectedCity : "中山";//号码归属地
		
		sendOrder.orderMoney = totalMoney;//订单金额
		
		String sendString = sendOrder.getSendString();
		return sendString;
	}

	boolean addressChanged;

	@Override
	public final void initViews() {
		findViewById(R.id.order_confirm_submit).setOnClickListener(new OrderSubmitClickListener(this));
	}

	/** Until an address is known, only the row asking for one shows. */
	final void initAddressViews() {
		shippingRow.setVisibility(View.GONE);
		addressSelectRow.setVisibility(View.VISIBLE);
		addressSelectRow.setText("请选择收货地址");
	}

	TextView areaNameText;
	TextView addressText;
	TextView shipPersonText;
	TextView contactText;
	private TextView cityText;
	View shippingRow;
	View paymentRow;
	EditText referPhoneEdit;
	TextView addressSelectRow;
	TextView postalCodeText;

	@Override
	public final void loadData() {
		priceText = (TextView) findViewById(R.id.orderPrice);
		findViewById(R.id.addr_change).setOnClickListener(new ConfirmAddressClickListener(this));

		sendOrder = (WCSendOrderBean) this.getIntent().getSerializableExtra("sendorderbean");
		
		// orderMoney may hold several price items; only item 0 becomes the starting total,
		// matching the default quantity of 1.
		totalMoney = sendOrder.orderMoney;//应付金额

		totalMoney = CommonCTQT.pickCsvItem(totalMoney, 0);
		String priceText2 = "￥" + totalMoney;
		String priceText_str1 = "应付金额：";
		setHighlightedText(priceText, priceText_str1, priceText2, "", "");
		sendOrder.count = "1";
		addressPanelText = (TextView) findViewById(R.id.address_panel_text);
		pointsCheckBox = (CheckBox) findViewById(R.id.checkBox_points);
		cityText = (TextView) findViewById(R.id.textview_city);
		addressSelectRow =  (TextView) findViewById(R.id.address_text);
		addressSelectRow.setOnClickListener(new SelectAddressClickListener(this));
		shippingRow = findViewById(R.id.shipping_address_row);
		paymentRow = findViewById(R.id.payment_address_row);
		shipPersonText = (TextView) findViewById(R.id.ship_person);
		contactText = (TextView) findViewById(R.id.contact_num);
		areaNameText = (TextView) findViewById(R.id.ship_area_name);
		addressText = (TextView) findViewById(R.id.ship_address);
		postalCodeText = (TextView) findViewById(R.id.postalcode);
		
		// The screen starts with only the address prompt; onNewIntent fills the shipping texts
		// once an address arrives.
		initAddressViews();

		new LoadOrderConfirmTask(this).execute(new String[0]);
	}

	
	WCSendOrderBean sendOrder;
	/** str2 和 str4 显示为红色 */
	static void setHighlightedText(TextView textView, String str1, String str2, String str3, String str4) {
		String text = str1 + str2 + str3 + str4;
		SpannableString span = new SpannableString(text);
		// Example: str1 "应付金额：" (5 chars) and str2 "￥300" (4 chars) colour chars 5 to 9; with str3
		// and str4 empty, the second span covers no characters.
		span.setSpan(new ForegroundColorSpan(Color.RED), str1.length(), (str1 + str2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new ForegroundColorSpan(Color.RED), (str1 + str2 + str3).length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(span);
	}

	/** 按所选数量重新计算并显示应付金额 */
	static void updateTotalMoney(WCOrderConfirm2Activity activity) {
		// The price item follows the quantity: quantity 3 uses item 2, and if that item is "100"
		// the total is "300". A quantity below 1 falls back to item 0, and the product is then 0
		// or negative. The item must parse as an integer.
		int index = activity.quantity - 1;
		int optionIndex = index < 0 ? 0 : index;
		String unitPrice = CommonCTQT.pickCsvItem(activity.sendOrder.orderMoney, optionIndex);
		activity.totalMoney = String.valueOf(Integer.valueOf(unitPrice).intValue() * activity.quantity);
		String priceString = "￥" + activity.totalMoney;
		setHighlightedText(activity.priceText, "应付金额：", priceString, "", "");
	}

	int quantity = 1;

	/** 总价:单价*数量 */
	String totalMoney = "1";
	/** 点击数量栏弹出的对话框中的item */
	String[] quantityOptions = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" };

	boolean needsReferPhone;

	String note = "";

}
