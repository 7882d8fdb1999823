/*
 * Business detail screen. onCreate looks up the text views and the handle button, attaches
 * listener classes that receive this activity, and posts BusinessInfoLoadRunnable so loading
 * starts after onCreate returns. showBusinessInfo then fills the views from the business field and
 * styles the handle button from the order and registration states read through CommonUtil.
 * business must be set before showBusinessInfo runs, because every text line reads from it.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.BusinessBean;
import teltetia.qt.bean.BussinessPackageBean;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;

/**
 * 业务办理详情
 */
public class BusinessInfoActivity extends Activity {
	Context context;
	/** 返回按钮 **/
	private ImageButton backButton;
	/** 业务名称 **/
	TextView nameView;
	/** 业务概述 **/
	TextView introView;
	/** 收费标准 **/
	TextView chargeView;
	/** 资费 **/
	TextView tariffView;
	/** 服务范围 **/
	TextView scopeView;
	/** 办理流程 **/
	TextView orderHelpView;
	/** 办理按钮 **/
	Button handleButton;
	BusinessBean business;
	/** 套餐列表 **/
	private List<BussinessPackageBean> packageList = null;
	/** 套餐类 **/
	private BussinessPackageBean businessPackage = new BussinessPackageBean();
	/** 套餐记录参数 **/
	private int status = 0;
	private String tip = "";
	/** 加载等待框 **/
	LoadingDialog loadingView;
	int layoutPollDelay = 5;
	/** 异步处理 **/
	Handler handler = new Handler();
	private List<BusinessBean> businessList = null;

	/** 根据办理状态设置办理按钮，并显示业务详情 **/
	void showBusinessInfo() {
		// Order state "2" wins over any registration state. Otherwise, registration "0" gives an
		// enabled register button and "1" gives a disabled in-progress one.
		String handleState = CommonUtil.getLxqOrder(context);
		String registerState = CommonUtil.getLxqBook(context);
		// Example: order "2" with registration "0" gives the disabled "已办理" button, while order
		// "1" with registration "1" gives "登记中".
		if ("2".equals(handleState)) {
			handleButton.setBackgroundResource(R.drawable.btn_register_disabled);
			handleButton.setTextColor(context.getResources().getColor(R.color.share_history));
			handleButton.setText("已办理");
		} else if ("0".equals(registerState)) {
			handleButton.setBackgroundResource(R.drawable.btn_register_normal);
			handleButton.setText("登  记");
			handleButton.setTextColor(context.getResources().getColor(R.color.white));
		} else if ("1".equals(registerState)) {
			handleButton.setBackgroundResource(R.drawable.btn_register_disabled);
			handleButton.setTextColor(context.getResources().getColor(R.color.share_history));
			handleButton.setText("登记中");
		}
		nameView.setText(business.getBusinessName());
		introView.setText(business.getIntroduction());
		chargeView.setText(business.getChargeMode());
		// The tariff and scope lines get a leading "*" marker; the other fields are shown as they
		// are.
		tariffView.setText("*资费标准：" + business.getStandardTariff());
		scopeView.setText("*" + business.getScope());
		orderHelpView.setText(business.getOrderHelp());
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.business_info);
		this.context = this;

		backButton = (ImageButton) this.findViewById(R.id.btnBack);
		nameView = (TextView) this.findViewById(R.id.tv_name);
		introView = (TextView) this.findViewById(R.id.tv_intro);
		chargeView = (TextView) this.findViewById(R.id.tv_entergy);
		tariffView = (TextView) this.findViewById(R.id.tv_tariff);
		scopeView = (TextView) this.findViewById(R.id.tv_businessScope);
		orderHelpView = (TextView) this.findViewById(R.id.tv_orderHelp);
		handleButton = (Button) this.findViewById(R.id.btRegister);

		backButton.setOnClickListener(new BusinessInfoCloseClickListener(this));
		handleButton.setOnClickListener(new BusinessInfoHandleClickListener(this));

		BusinessInfoLoadRunnable runnable = new BusinessInfoLoadRunnable(this);
		// handler was created on the main thread, so the runnable runs there once onCreate has
		// returned.
		handler.post(runnable);

	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
