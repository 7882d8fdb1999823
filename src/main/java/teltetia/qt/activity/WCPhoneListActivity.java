/*
 * Shows one phone from a static list held either by WCIwant2Buy2Activity or by WCMallActivity,
 * chosen by the "frombuy" extra, at the shared static index selectedPosition. onCreate sets the
 * layout and title. loadData binds the views, reads the extras and copies the chosen bean's
 * fields. initViews then fills the texts, wires the detail, previous, next and size buttons,
 * builds the picture gallery with its dot indicators and adds one row per bundled package, relying
 * on everything loadData set.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.bean.WCPhoneBean;
import teltetia.qt.bean.WCTCInPhoneBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.R;

/**
 * 手机列表Activity
 */
public class WCPhoneListActivity extends WCBaseActivity {

	private WCPhoneBean phoneBean;
	private TextView priceLabel;
	private LayoutInflater inflater;
	private Gallery gallery;
	private boolean fromBuy;

	private String price;
	private String phoneType;
	private String salePoints;
	private String baseConfig;
	private String display;
	private String trans;
	private String saves;
	private String ent;
	private String battery;
	private String personal;
	private String networks;
	private String camera;
	private String pack;
	private String picPath1;
	private String picPath2;
	private String picPath3;
	private String picPath4;
	private String picPath5;
	private ArrayList<WCTCInPhoneBean> tcList;
	private TextView phoneTypeView;
	private TextView salePointsView;
	private LinearLayout tcContainer;
	/**
	 * Static, so the index outlives this instance; loadData keeps it when no "position" extra
	 * arrives.
	 */
	public static int selectedPosition;
	int buyCount;
	ImageView[] dots;
	ArrayList<String> picPaths;

	/**
	 * A null or empty list does nothing, so every field keeps its previous value. An index past
	 * the end resets to 0, changing the static index too: with three phones and selectedPosition
	 * 5, the first phone is shown. Each picPath must be non-null because it is trimmed. Only
	 * non-blank paths enter picPaths, in order 1 to 5, so it holds at most five entries.
	 */
	private void applyPhoneBean(List<WCPhoneBean> list) {
		if (list != null && list.size() > 0) {
			if (selectedPosition > list.size()-1) {
				selectedPosition = 0;
			}
			phoneBean = list.get(selectedPosition);
			price = phoneBean.price;
			phoneType = phoneBean.phoneType;
			salePoints = phoneBean.salePoints;
			baseConfig = phoneBean.baseConfig;
			display = phoneBean.display;
			trans = phoneBean.trans;
			saves = phoneBean.saves;
			ent = phoneBean.ent;
			battery = phoneBean.battery;
			personal = phoneBean.personal;
			networks = phoneBean.networks;
			camera = phoneBean.camera;
			pack = phoneBean.pack;
			picPath1 = phoneBean.picPath1;
			picPath2 = phoneBean.picPath2;
			picPath3 = phoneBean.picPath3;
			picPath4 = phoneBean.picPath4;
			picPath5 = phoneBean.picPath5;
			tcList = phoneBean.tcList;
			picPaths = new ArrayList<String>();
			if (!picPath1.trim().equals("")) {
				picPaths.add(picPath1);
			}
			if (!picPath2.trim().equals("")) {
				picPaths.add(picPath2);
			}
			if (!picPath3.trim().equals("")) {
				picPaths.add(picPath3);
			}
			if (!picPath4.trim().equals("")) {
				picPaths.add(picPath4);
			}
			if (!picPath5.trim().equals("")) {
				picPaths.add(picPath5);
			}
			Log.i("wacai", "path: " + picPath1);
			Log.i("wacai", "path: " + picPath2);
			Log.i("wacai", "path: " + picPath3);
			Log.i("wacai", "path: " + picPath4);
			Log.i("wacai", "path: " + picPath5);
		}
	}

	/**
	 * Static helper that hides every indicator dot; dots must already have been built by
	 * initViews.
	 */
	static void hideDots(WCPhoneListActivity activity) {
		for (int i = 0; i < activity.dots.length; i++) {
			activity.dots[i].setVisibility(View.GONE);
		}
	}

	final void loadPhoneSource() {
		if (fromBuy) {
			applyPhoneBean(WCIwant2Buy2Activity.phoneList);
		} else {
			applyPhoneBean(WCMallActivity.phoneList);
		}
	}

	@Override
	public final void initViews() {
		// finish does not return from this method, so the rest still runs after the toast.
		if (!CommonUtil.isNetworkConnected(getApplicationContext())) {
			CommonUtil.showNoNetworkToast(this);
			finish();
		}
		phoneTypeView.setText(phoneType);
		salePointsView.setText(Html.fromHtml(salePoints));
		// Carries the ten spec sections under the keys WCPhoneDetai2Activity reads.
		final Intent intent = new Intent();
		intent.setClass(getApplicationContext(), WCPhoneDetai2Activity.class);
		intent.putExtra("baseConfig", baseConfig);
		intent.putExtra("display", display);
		intent.putExtra("trans", trans);
		intent.putExtra("saves", saves);
		intent.putExtra("ent", ent);
		intent.putExtra("battery", battery);
		intent.putExtra("personal", personal);
		intent.putExtra("networks", networks);
		intent.putExtra("camera", camera);
		intent.putExtra("pack", pack);

		((Button) findViewById(R.id.phone_list_btn_lookall)).setOnClickListener(new PhoneBuyClickListener(this, intent));

		if (fromBuy) {
			buyCount = WCIwant2Buy2Activity.phoneList.size();
		} else {
			buyCount = WCMallActivity.phoneList.size();
		}

		showViewWithClick(R.id.phone_list_btn_prev, new PhoneListPrevClickListener(this));
		showViewWithClick(R.id.phone_list_btn_next, new PhoneListNextClickListener(this));

		Intent i = new Intent();
		i.setClass(getApplicationContext(), WCIwant2Buy2Activity.class);
		i.putExtra("phonebean", phoneBean);
		findViewById(R.id.phone_list_size_btn).setOnClickListener(new StartIntentClickListener(this, i));

		try {
			gallery.setAdapter(new PhoneListGalleryAdapter(this));
			gallery.setOnItemSelectedListener(new PhoneListPageSelectedListener(this));
			// Five dot views cap the indicators, matching the at most five entries in picPaths. If
			// loadData found no phone, picPaths is still null and size throws, which the catch
			// turns into a toast and finish. The dot at index 1 is the one marked selected.
			int resIds[] = new int[] { R.id.phone_list_currentpic_0, R.id.phone_list_currentpic_1, R.id.phone_list_currentpic_2,
					R.id.phone_list_currentpic_3, R.id.phone_list_currentpic_4 };
			int count = picPaths.size();
			dots = new ImageView[count];
			for (int i1 = 0; i1 < count; i1++) {
				dots[i1] = (ImageView) findViewById(resIds[i1]);
				if (i1 == 1) {
					dots[i1].setImageResource(R.drawable.im_pic_selected);
				} else {
					dots[i1].setImageResource(R.drawable.im_pic_unselected);
				}
				dots[i1].setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "后台数据错误！", Toast.LENGTH_LONG).show();
			finish();
		}

		// The rows are rebuilt from scratch; removeAllViews first keeps a repeated call from
		// stacking duplicates.
		if (tcList != null && tcList.size() > 0) {
			int size = tcList.size();
			tcContainer.removeAllViews();
			for (int i1 = 0; i1 < size; i1++) {
				WCTCInPhoneBean bean = tcList.get(i1);
				View view = inflater.inflate(R.layout.wc_phone_list_item2, null);
				TextView tv1 = (TextView) view.findViewById(R.id.arcInfo);
				String str = bean.setmealName;
				// The label follows the package name. A name containing both "39" and "89" gets
				// the 89 label because that check comes second, and a name with neither keeps the
				// layout's text.
				if (str.contains("39")) {
					tv1.setText("搭配39元套餐：");
				}
				if (str.contains("89")) {
					tv1.setText("搭配89元套餐：");
				}
				TextView tv2 = (TextView) view.findViewById(R.id.preMoney);
				String str2 = bean.preMoney;
				// Items 0, 1 and 2 are picked out of preMoney. Item 0 is shown and also added to
				// phoneMoney, so with item 0 "100" and phoneMoney "599" value1 reads ￥699.
				String str3 = CommonCTQT.pickCsvItem(str2, 1);
				String str4 = CommonCTQT.pickCsvItem(str2, 2);
				String str5 = CommonCTQT.pickCsvItem(str2, 0);
				tv2.setText("￥" + str5);

				TextView tv3 = (TextView) view.findViewById(R.id.priceLabel);
				String phoneMoney = bean.phoneMoney;
				tv3.setText("+￥" + phoneMoney);
				// Integer.valueOf throws NumberFormatException on non-integer text, and this loop
				// lies outside the try above, so both values must be plain integers.
				int i2 = Integer.valueOf(str5);
				int i3 = Integer.valueOf(phoneMoney);
				TextView tv4 = (TextView) view.findViewById(R.id.value1);
				tv4.setText("￥" + (i2 + i3));

				((TextView) view.findViewById(R.id.value2)).setText("￥" + str3);
				((TextView) view.findViewById(R.id.value3)).setText("￥" + str4);

				TextView disprice = (TextView) view.findViewById(R.id.disPrice);
				// Each row shows the phone's price struck through across the whole text, currency
				// sign included.
				String text = "￥" + price;
				SpannableString spanString = new SpannableString(text);
				StrikethroughSpan span = new StrikethroughSpan();
				spanString.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				disprice.setText(spanString);

				tcContainer.addView(view);
			}
		}
	}

	/**
	 * Must run before initViews, which uses the views and fields set here; selectedPosition keeps
	 * its current static value when no "position" extra is present.
	 */
	@Override
	public final void loadData() {
		gallery = (Gallery) this.findViewById(R.id.phone_list_images);
		phoneTypeView = (TextView) findViewById(R.id.name);
		salePointsView = (TextView) findViewById(R.id.phone_list_sale_text);
		tcContainer = (LinearLayout) findViewById(R.id.tc_list);
		priceLabel = (TextView) findViewById(R.id.preMoney);
		inflater = LayoutInflater.from(getApplicationContext());
		Intent intent = getIntent();
		selectedPosition = intent.getIntExtra("position", selectedPosition);
		fromBuy = intent.getBooleanExtra("frombuy", false);
		loadPhoneSource();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Layout and title are set before super.onCreate so the base class finds the views already
		// in place.
		setContentView(R.layout.wc_phone_detail);
		// 设置title
		setTitleBar("手机详情");
		super.onCreate(savedInstanceState);
	}

}
