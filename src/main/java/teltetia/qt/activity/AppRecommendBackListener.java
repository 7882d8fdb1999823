/*
 * Back button for the recommendation web page: goes back in the WebView history when possible,
 * otherwise finishes the activity, so each press undoes one page.
 */
package teltetia.qt.activity;

import android.view.View;

final class AppRecommendBackListener implements View.OnClickListener {
    final AppRecommendActivity activity;

    AppRecommendBackListener(AppRecommendActivity appRecommendActivity) {
        activity = appRecommendActivity;
    }

    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
