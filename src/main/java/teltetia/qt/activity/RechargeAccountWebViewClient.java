package teltetia.qt.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class RechargeAccountWebViewClient extends WebViewClient {
    final RechargeAccountActivity activity;

    RechargeAccountWebViewClient(RechargeAccountActivity rechargeaccountactivity) {
        super();
        activity = rechargeaccountactivity;
    }


    /**
     * Defers to the default WebViewClient decision, so URL loading behaves as without an override.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        return super.shouldOverrideUrlLoading(view, url);
    }
}
