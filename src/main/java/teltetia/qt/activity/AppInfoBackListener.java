/*
 * Back button for the app info web page: steps back through the WebView history while any exists,
 * and finishes the activity only when none is left.
 */
package teltetia.qt.activity;

import android.view.View;

final class AppInfoBackListener implements View.OnClickListener {
    final AppInfoActivity activity;

    AppInfoBackListener(AppInfoActivity appInfoActivity) {
        activity = appInfoActivity;
    }

    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
