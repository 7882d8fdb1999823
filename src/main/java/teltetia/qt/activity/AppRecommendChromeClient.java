/*
 * When progress reaches 100 and the activity's loaded flag is true, turns network image loading
 * back on and calls onLoadFinished; the superclass still receives every progress update.
 */
package teltetia.qt.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class AppRecommendChromeClient extends WebChromeClient {
    final AppRecommendActivity activity;

    AppRecommendChromeClient(AppRecommendActivity appRecommendActivity) {
        activity = appRecommendActivity;
    }

    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress >= 100 && activity.loaded) {
            activity.webView.getSettings().setBlockNetworkImage(false);
            activity.onLoadFinished();
        }
        super.onProgressChanged(view, newProgress);
    }
}
