/*
 * Shows the details of one order, passed as the "orderBean" extra, which must be present because
 * every field is read from it. The order type chooses the time label, where the time comes from,
 * the status icons and the status text: "1" for submitted, "2" for shipped and "3" for received.
 * Any other type leaves the layout's defaults. The pay type maps "1" to cash on delivery and "2"
 * to Alipay, and other values leave that text unset. Nothing is reloaded afterwards; onPause and
 * onResume only handle the dialog and the analytics calls.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.bean.WCOrder;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;

public class WCOrderInfoActivity extends Activity {

	WCOrder order;

	Context context;
	private ImageButton backButton;
	private TextView titleText;
	private TextView timeLabel;
	private TextView orderNumText;
	private TextView orderMoneyText;
	private TextView timeText;
	private TextView packNameText;
	private TextView phoneTypeText;
	private TextView areaText;
	private TextView shipPersonText;
	private TextView contactText;
	private TextView addressText;
	private TextView phoneNumberText;
	private TextView postalCodeText;
	private TextView statusDescText;
	private TextView payTypeText;
	private Button actionButton;
	private ImageView statusIcon2;
	private ImageView statusIcon1;
	private LinearLayout logisticsRow;
	private LoadingDialog loadingDialog;
	private ImageView statusIcon3;
	private LinearLayout deliveryRow;
	private LinearLayout postalCodeRow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    MobclickAgent.onError(this);

		setContentView(R.layout.gouji_teltetia_orderinfo);
		context = this;

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) {
			order = (WCOrder) extras.getSerializable("orderBean");
		}

		titleText = (TextView) findViewById(R.id.txt_title);
		titleText.setText("订单详情");

		timeLabel = (TextView) findViewById(R.id.time_label);
		orderNumText = (TextView) findViewById(R.id.ordernumber);
		orderMoneyText = (TextView) findViewById(R.id.orderprice);
		timeText = (TextView) findViewById(R.id.ordertime);
		packNameText = (TextView) findViewById(R.id.packname);
		phoneTypeText = (TextView) findViewById(R.id.orderinfo_phonetype);
		shipPersonText = (TextView) findViewById(R.id.textview_ship_person);
		contactText = (TextView) findViewById(R.id.textview_contact);
		addressText = (TextView) findViewById(R.id.ship_address);
		phoneNumberText = (TextView) findViewById(R.id.orderinfo_cellnumber);
		postalCodeText = (TextView) findViewById(R.id.orderinfo_postal_code);
		areaText = (TextView) findViewById(R.id.ship_area_name);
		payTypeText = (TextView) findViewById(R.id.textview_pay_way);
		statusDescText = (TextView) findViewById(R.id.textview_packages_company);
		statusIcon1 = (ImageView) findViewById(R.id.imageview_icon1);
		statusIcon2 = (ImageView) findViewById(R.id.imageview_icon2);
		statusIcon3 = (ImageView) findViewById(R.id.imageview_icon3);
		actionButton = (Button) findViewById(R.id.btn_reminder);
		backButton = (ImageButton) findViewById(R.id.btnBack);
		logisticsRow = (LinearLayout) findViewById(R.id.packages_company_layout);
		deliveryRow = (LinearLayout) findViewById(R.id.packages_company_layout2);
		postalCodeRow = (LinearLayout) findViewById(R.id.orderinfo_postal_code_layout);
		

		backButton.setOnClickListener(new OrderInfoCloseListener(this));
		actionButton.setOnClickListener(new SendSmsClickListener(this));
		orderNumText.setText(order.getOrderNum());
		orderMoneyText.setText("￥" + order.getOrderMoney());

		// The string constant comes first in equals, so a null type matches no branch instead of
		// throwing.
		if ("1".equals(order.getType())) {
			timeLabel.setText("提交时间：");
			// Type 1 has no shipment yet, so both logistics rows are hidden and the status reads
			// as picking goods.
			timeText.setText(order.getOrderTime());
			logisticsRow.setVisibility(View.GONE);
			deliveryRow.setVisibility(View.GONE);
			statusIcon3.setBackgroundResource(R.drawable.bg_faxingzhong);
			statusIcon1.setBackgroundResource(R.drawable.icon_detail_1);
			statusDescText.setText("商品拣货中");

		} else if ("2".equals(order.getType())) {
			timeLabel.setText("发货时间：");
			// Type 2 takes its time from getSticsTime and shows the carrier and tracking number on
			// two lines.
			timeText.setText(order.getSticsTime());
			logisticsRow.setVisibility(View.GONE);
			deliveryRow.setVisibility(View.GONE);
			statusIcon2.setVisibility(View.GONE);
			statusIcon3.setBackgroundResource(R.drawable.bg_faxingzhong);
			statusIcon1.setBackgroundResource(R.drawable.icon_detail_0);
			statusDescText.setText("物流公司：" + order.getLogistics() + "\n运单号码：" + order.getLogisticsNum());
		} else if ("3".equals(order.getType())) {
			timeLabel.setText("收货时间：");
			// Type 3 shows getPayTime under the receipt label and hides the button wired to
			// SendSmsClickListener.
			timeText.setText(order.getPayTime());
			statusIcon2.setBackgroundResource(R.drawable.bg_daiqueren);
			statusIcon3.setBackgroundResource(R.drawable.bg_daiqueren);
			statusIcon1.setBackgroundResource(R.drawable.bg_daiqueren02);
			actionButton.setVisibility(View.GONE);
			statusDescText.setText("物流公司：" + order.getLogistics() + "\n运单号码：" + order.getLogisticsNum());
		}
		String businessName = order.getBusinessName();
		packNameText.setText(order.getPackName());
		// Only an exact empty string hides the phone type; any other value, including whitespace,
		// is shown.
		if ("".equals(order.getPhoneType())) {
			phoneTypeText.setVisibility(View.GONE);
		} else {
			phoneTypeText.setVisibility(View.VISIBLE);
			phoneTypeText.setText(order.getPhoneType());
		}
		// Joins number and home area as number(area); for example, number N in 中山 shows as N(中山).
		phoneNumberText.setText(order.getPhoneNumber() + "(" + order.getPnAreaName() + ")");
		shipPersonText.setText(order.getShipPerson());
		contactText.setText(order.getContactNum());
		addressText.setText(order.getAddress());
		// An empty postal code hides the whole row; otherwise only the text is set, and the row
		// keeps its layout visibility.
		if ("".equals(order.getPostalCode())) {
			postalCodeRow.setVisibility(View.GONE);
		} else {
			postalCodeText.setText(order.getPostalCode());
		}
		areaText.setText(order.getAreaName());
		if ("1".equals(order.getPayType())) {
			payTypeText.setText("货到付款");
		} else if ("2".equals(order.getPayType())) {
			payTypeText.setText("支付宝");
		}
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
	}


}
