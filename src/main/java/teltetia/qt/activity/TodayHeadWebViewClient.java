package teltetia.qt.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the article's links inside the article's own WebView.
 */
final class TodayHeadWebViewClient extends WebViewClient {
	private final TodayHeadWebActivity activity;

	TodayHeadWebViewClient(TodayHeadWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
