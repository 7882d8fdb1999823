/*
 * Lets the user pick a phone and a plan (setmeal) to buy, and shows the resulting price in the
 * header. loadData reads an optional "phonebean" extra and stores its id, type and plans in static
 * fields. It copies the mall's phone list when no list exists yet, then passes the intent to
 * loadSetmealFromIntent, which applies an optional "tcIndependentBean" or "tcInPhoneBean" extra.
 * initViews uses views that loadData looks up, so loadData has to run first.
 */
package teltetia.qt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.WCPhoneBean;
import teltetia.qt.bean.WCSendOrderBean;
import teltetia.qt.bean.WCTCInPhoneBean;
import teltetia.qt.bean.WCTCIndependentBean;
import teltetia.qt.commond.CommonCTQT;

public class WCIwant2Buy2Activity extends WCBaseActivity {
	private TextView phoneSelectText, phoneTypeText;

	private WCPhoneBean phoneBean;

	private WCTCIndependentBean tcIndependentBean;

	/**
	 * Static so the selection outlives this activity instance; WCMallActivity.onResume sets this
	 * and the selection fields below to null.
	 */
	public static ArrayList<WCTCInPhoneBean> tcInPhoneList;

	public static String selectedSetmealName;

	public static String selectedPhoneType;

	public static String selectedPhoneId;

	static String selectedSetmealId;

	private ArrayList<WCSendOrderBean> sendOrderList;

	Context context;

	private WCTCInPhoneBean tcInPhoneBean;

	private Button submitButton;

	/**
	 * allPhoneList keeps every phone and phoneList holds the ones shown; the tcInPhoneBean path
	 * refills phoneList from allPhoneList.
	 */
	public static List<WCPhoneBean> allPhoneList;
	public static List<WCPhoneBean> phoneList;

	private String money = "";

	private String priceText;

	/**
	 * Uses the first plan in phoneBean's tcList, makes its setmealId the selected one, and shows
	 * item 0 of its preMoney as picked by CommonCTQT.pickCsvItem. This needs phoneBean set and its
	 * tcList non-empty.
	 */
	private void showSetmealPrice() {
		WCTCInPhoneBean tcInPhoneBean = phoneBean.tcList.get(0);
		preMoney = tcInPhoneBean.preMoney;
		String phoneMoney = tcInPhoneBean.phoneMoney;
		selectedSetmealId = tcInPhoneBean.setmealId;
		priceText = CommonCTQT.pickCsvItem(preMoney, 0);
		String str1 = priceText;
		String str2 = "您选择的是：";
		String str3 = "礼包";
		highlightText(headerTitleView, str2, str1, str3);
		headerSubtitleView.setVisibility(View.GONE);
	}

	String preMoney;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout and title bar are set before super.onCreate, so view lookups made in the base
		// onCreate find them.
		setContentView(R.layout.gouji_list_body);

		setTitleBar("选择产品");

		context = this;
		sendOrderList = new ArrayList<WCSendOrderBean>();

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public final void setTitleBar(String title) {
		Buy2BackClickListener backClickListener = new Buy2BackClickListener(this);
		View backButton = findViewById(R.id.btnBack);
		if (backButton != null) {
			backButton.setOnClickListener(backClickListener);
		}
		TextView titleView = (TextView) findViewById(R.id.txt_title);
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	/**
	 * Both extras are applied independently; when both are present the tcInPhoneBean values are
	 * applied last, so its name, id and header text win.
	 */
	private void loadSetmealFromIntent(Intent intent) {
		tcIndependentBean = (WCTCIndependentBean) intent.getSerializableExtra("tcIndependentBean");
		if (tcIndependentBean != null) {
			selectedSetmealName = tcIndependentBean.setmealName;
			selectedSetmealId = tcIndependentBean.setmealId;
			allPhoneList = new ArrayList<WCPhoneBean>();
			allPhoneList.addAll(tcIndependentBean.phoneList);
			phoneList = tcIndependentBean.phoneList;
			// A known phone id switches the header to that phone's first-plan price; without one,
			// the bundle's own money is shown.
			if (selectedPhoneId != null) {
				for (int i = 0; i < phoneList.size(); i++) {
					WCPhoneBean wcPhoneBean = phoneList.get(i);
					if (wcPhoneBean.phoneId.equals(selectedPhoneId)) {
						phoneBean = wcPhoneBean;
						WCPhoneListActivity.selectedPosition = i;
						break;
					}
				}
				showSetmealPrice();
				// showSetmealPrice overwrote selectedSetmealId with the phone's first plan, so the
				// bundle's id is put back.
				selectedSetmealId = tcIndependentBean.setmealId;
			} else {
				money = tcIndependentBean.money;
				String headerTitleViewStr = "￥" + money;
				String headerSubtitleViewStr = "（含预存话费" + money + "元）";
				highlightText(headerTitleView, "钱途价：", headerTitleViewStr, headerSubtitleViewStr);
				headerSubtitleView.setVisibility(View.GONE);
			}
		}

		tcInPhoneBean = (WCTCInPhoneBean) intent.getSerializableExtra("tcInPhoneBean");
		if (tcInPhoneBean != null) {
			selectedSetmealName = tcInPhoneBean.setmealName;
			selectedSetmealId = tcInPhoneBean.setmealId;
			String preMoney = tcInPhoneBean.preMoney;
			String phoneMoney = tcInPhoneBean.phoneMoney;
			// Both amounts must be decimal integer strings, or Integer.valueOf throws; for example
			// preMoney "100" and phoneMoney "899" give money "999".
			money = String.valueOf(Integer.valueOf(preMoney) + Integer.valueOf(phoneMoney));
			String headerTitleViewStr = "￥" + money;
			String headerSubtitleViewStr = "（含预存话费" + preMoney + "元和购机款" + phoneMoney + "元）";
			highlightText(headerTitleView, "钱途价：", headerTitleViewStr, headerSubtitleViewStr);
			headerSubtitleView.setVisibility(View.GONE);

			// 只保留含所选套餐的机型
			ArrayList<WCPhoneBean> tempList = new ArrayList<WCPhoneBean>();
			// Filtering from allPhoneList rather than phoneList lets each plan choice start from
			// every phone, not from the previous result.
			tempList.addAll(allPhoneList);
			phoneList.clear();
			for (int i = 0; i < tempList.size(); i++) {
				WCPhoneBean wcPhoneBean = tempList.get(i);
				Log.i("mytest", "1mPhoneId:" + selectedPhoneId + " 1wcPhoneBean.phoneId:" + wcPhoneBean.phoneId);
				ArrayList<WCTCInPhoneBean> tempTcList = wcPhoneBean.tcList;
				boolean contains = false;
				for (int j = 0; j < tempTcList.size(); j++) {
					WCTCInPhoneBean wctcInPhoneBean = tempTcList.get(j);
					Log.i("mytest", "mtcname:" + selectedSetmealName + " wctcInPhoneBean.setmealName:" + wctcInPhoneBean.setmealName);
					// Plans are matched by name, not id, and one matching plan is enough to keep
					// the phone.
					if (wctcInPhoneBean.setmealName.equals(selectedSetmealName)) {
						contains = true;
						break;
					}
				}
				if (contains) {
					phoneList.add(wcPhoneBean);
				}
			}

			// There is no break, so the last matching index wins; with no match, the previous
			// selectedPosition stays.
			for (int i = 0; i < phoneList.size(); i++) {
				WCPhoneBean wcPhoneBean = phoneList.get(i);
				Log.i("mytest", "mPhoneId:" + selectedPhoneId + " wcPhoneBean.phoneId:" + wcPhoneBean.phoneId);
				if (wcPhoneBean.phoneId.equals(selectedPhoneId)) {
					WCPhoneListActivity.selectedPosition = i;
				}
			}
		}
	}

	@Override
	public final void initViews() {
		if (selectedPhoneType != null) {
			phoneTypeText.setText(selectedPhoneType);
		} else {
			phoneTypeText.setText("请点击选择手机");
		}
		phoneSelectText.setOnClickListener(new SelectPhoneClickListener(this));
		phoneTypeText.setOnClickListener(new PhoneTypeClickListener(this));

		submitButton.setBackgroundResource(R.drawable.submit);
		submitButton.setOnClickListener(new SubmitSetmealClickListener(this));

	}

	@Override
	public final void loadData() {
		phoneSelectText = (TextView) findViewById(R.id.phoneselect);
		phoneTypeText = (TextView) findViewById(R.id.phonetype);
		submitButton = (Button) findViewById(R.id.submit);

		sendOrderBean = new WCSendOrderBean();
		Intent intent = getIntent();
		phoneBean = (WCPhoneBean) intent.getSerializableExtra("phonebean");
		if (phoneBean != null) {
			selectedPhoneId = phoneBean.phoneId;
			selectedPhoneType = phoneBean.phoneType;
			tcInPhoneList = phoneBean.tcList;
			// When phoneList is null (first use, or after WCMallActivity.onResume cleared it),
			// both lists are filled from WCMallActivity.phoneList; otherwise the current, possibly
			// filtered, lists are kept.
			if (phoneList == null) {
				phoneList = new ArrayList<WCPhoneBean>();
				allPhoneList = new ArrayList<WCPhoneBean>();
				phoneList.addAll(WCMallActivity.phoneList);
				allPhoneList.addAll(WCMallActivity.phoneList);
			}

			showSetmealPrice();
		}
		loadSetmealFromIntent(intent);
	}

	WCSendOrderBean sendOrderBean;

}
