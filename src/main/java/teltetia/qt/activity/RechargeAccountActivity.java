package teltetia.qt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.commond.CommonUtil;

/**
 * The pay site's page for the own number: with "rechargephone" the phone recharge, otherwise the
 * top-up of the recharge account. Paying happens on that page, not in the app.
 */
public class RechargeAccountActivity extends Activity {
	private static final String PAY_PAGE = "http://pay.example/billing/RechargeFees/payPage.do";
	private ImageButton backButton;
	private TextView titleView;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.recharge_account);
		boolean rechargePhone = getIntent().getBooleanExtra("rechargephone", false);
		backButton = (ImageButton) findViewById(R.id.btnBack);
		backButton.setOnClickListener(new RechargeAccountBackClickListener(this));
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(rechargePhone ? "话费充值" : "账户充值");
		webView = (WebView) findViewById(R.id.recharge_account_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new RechargeAccountWebViewClient(this));
		webView.loadUrl(PAY_PAGE + "?userPhone=" + CommonUtil.getPhone(this) + "&type="
				+ (rechargePhone ? "phone" : "account"));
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
