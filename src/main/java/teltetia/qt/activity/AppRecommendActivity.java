/*
 * Displays the recommended-apps page named by the "url" intent extra in a WebView with JavaScript
 * on, no scrollbars and network images blocked. Page, chrome, download and back-button events go
 * to separate classes, and each receives this activity. The loaded flag turns true when setup ends
 * and false in onLoadFinished, which also drops the loading dialog. Back steps through the WebView
 * history before it finishes the activity.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.AppRecommendBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;

/**
 * 应用推荐
 */
public class AppRecommendActivity extends Activity {
	private Context context;
	private ImageButton backButton;
	WebView webView;
	/**
	 * Never created in this class; it is only dismissed, through dismissQuietly in onLoadFinished
	 * and onPause.
	 */
	private LoadingDialog loadingView;
	private Handler handler = new Handler();
	private int pageSize = 5;
	private List<AppRecommendBean> recommendList = null;
	private String url = "";
	boolean loaded = false;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.app_recommend);
		this.context = this;
		url = getIntent().getStringExtra("url");
		webView = (WebView) findViewById(R.id.myWebView);
		webView.loadUrl(url);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.getSettings().setBlockNetworkImage(true);
		// Set before the clients below are attached, so their callbacks see true until
		// onLoadFinished runs.
		loaded = true;
		webView.setWebViewClient(new AppRecommendWebViewClient(this));
		webView.setWebChromeClient(new AppRecommendChromeClient(this));
		webView.setDownloadListener(new AppRecommendDownloadListener(this));
		backButton = (ImageButton) this.findViewById(R.id.btnBack);
		backButton.setOnClickListener(new AppRecommendBackListener(this));
	}

	/** The page is complete: the loading dialog goes and later progress events need not run this again. */
	final void onLoadFinished() {
		loaded = false;
		CommonCTQT.dismissQuietly(loadingView);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Pages opened inside the WebView are left one by one before the key closes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Dismissed again here so the dialog does not stay over the screen once the activity
		// leaves the foreground.
		CommonCTQT.dismissQuietly(loadingView);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
