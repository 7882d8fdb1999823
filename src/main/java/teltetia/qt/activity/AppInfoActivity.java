/*
 * Shows the page whose address arrives in the "url" intent extra inside a WebView with JavaScript
 * on, scrollbars hidden and network images blocked. The page client, chrome client, download
 * listener and back button are separate classes, and each receives this activity. The loaded flag
 * turns true once setup ends and is cleared through onLoadFinished. The back key walks the WebView
 * history first and closes the screen only when there is nothing left to go back to.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;

/**
 * 显示网页
 */
public class AppInfoActivity extends Activity {
	private Context context;
	/** 返回按钮 **/
	private ImageButton backButton;
	WebView webView;
	private String url = "";
	/** 是否加载完成 **/
	boolean loaded = false;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.app_info);
		this.context=this;
		url=getIntent().getStringExtra("url");
		backButton = (ImageButton) this.findViewById(R.id.btnBack);
		backButton.setOnClickListener(new AppInfoBackListener(this));
		webView=(WebView)findViewById(R.id.myWebView);
		webView.loadUrl(url);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.getSettings().setBlockNetworkImage(true);
		// Set before the clients are attached, so every callback they raise sees true until
		// onLoadFinished clears it.
		loaded=true;
		webView.setWebViewClient(new AppInfoWebViewClient(this));
		webView.setWebChromeClient(new AppInfoChromeClient(this));
		webView.setDownloadListener(new AppInfoDownloadListener(this));
	}
	
	/** The page is complete: later progress events of the same page need not run this again. */
	final void onLoadFinished() {
		loaded = false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Example: after following two links canGoBack is true, so two presses step back through
		// the history and only the third finishes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()){
			webView.goBack();
			return true;
		}
		if(keyCode==KeyEvent.KEYCODE_BACK){
			finish();
		}
		return super.onKeyDown(keyCode, event);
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
