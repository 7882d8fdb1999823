/*
 * Watches page load progress and, once it reaches 100 while the activity's loaded flag is set,
 * turns network images back on and calls the activity's onLoadFinished.
 */
package teltetia.qt.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class AppInfoChromeClient extends WebChromeClient {
    final AppInfoActivity activity;

    AppInfoChromeClient(AppInfoActivity appInfoActivity) {
        activity = appInfoActivity;
    }

    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress >= 100 && activity.loaded) {
            activity.webView.getSettings().setBlockNetworkImage(false);
            activity.onLoadFinished();
        }
        super.onProgressChanged(view, newProgress);
    }
}
