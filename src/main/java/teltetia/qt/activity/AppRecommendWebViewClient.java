/*
 * Makes every link the page follows load in the same WebView; returning true tells the WebView the
 * URL was already handled here.
 */
package teltetia.qt.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AppRecommendWebViewClient extends WebViewClient {
    final AppRecommendActivity activity;

    AppRecommendWebViewClient(AppRecommendActivity appRecommendActivity) {
        activity = appRecommendActivity;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
