/*
 * Package detail screen whose public static fields hold the package list and the chosen main and
 * extra packages, for other screens to read and set. It overrides setTitleBar to add a share
 * button beside the close button. loadData wires the detail button with the "frommall" extra,
 * which defaults to false.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

import teltetia.qt.bean.WCTCIndependentBean;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.R;

public class WCTcListActivity extends WCBaseActivity {

	boolean firstLoad = true;
	/**
	 * Static, so these values persist across instances of this screen until some code replaces
	 * them.
	 */
	public static ArrayList<WCTCIndependentBean> tcList;
	public static WCTCIndependentBean selectedMainBean;
	public static WCTCIndependentBean selectedExtraBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setTitleBar runs before super.onCreate but after setContentView, so the title views it
		// looks up already exist.
		setContentView(R.layout.wc_item_detail);
		// 设置title
		setTitleBar("套餐详情");
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void setTitleBar(String sTitle) {
		View.OnClickListener backClickListener = new TcListCloseClickListener(this);
		View title_Back = this.findViewById(R.id.list_btn_close);
		if (title_Back != null) {
			title_Back.setOnClickListener(backClickListener);
		}
		View.OnClickListener shareClickListener = new TcListShareClickListener(this);
		View title_Share = findViewById(R.id.list_btn_share);
		if (title_Share != null) {
			((ImageButton) title_Share).setImageResource(R.drawable.phone_share);
			title_Share.setVisibility(View.VISIBLE);
			title_Share.setOnClickListener(shareClickListener);
		}
		TextView titleView = (TextView) this.findViewById(R.id.list_title);
		if (titleView != null) {
			titleView.setText(sTitle);
		}
	}

	@Override
	public final void initViews() {
		// finish does not return from this method.
		if (!CommonUtil.isNetworkConnected(this)) {
			CommonUtil.showNoNetworkToast(this);
			finish();
		}
	}

	@Override
	public final void loadData() {
		Intent intent = getIntent();
		boolean fromMall = intent.getBooleanExtra("frommall", false);
		findViewById(R.id.tc_item_detail_button).setOnClickListener(new TcListPhoneClickListener(this, fromMall));
	}

}
