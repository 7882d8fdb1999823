/*
 * Keeps link navigation inside the WebView of CommMessageInfoActivity.
 */
package teltetia.qt.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class InfoWebViewClient extends WebViewClient
{

    // 变量声明
    final CommMessageInfoActivity activity;

    InfoWebViewClient(CommMessageInfoActivity commmessageinfoactivity)
    {
        super();
        activity = commmessageinfoactivity;
    }

    public final boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        // Returning true tells the WebView the app handled the URL itself; loading it explicitly
        // keeps the page in this same view.
        webview.loadUrl(s);
        return true;
    }
}
