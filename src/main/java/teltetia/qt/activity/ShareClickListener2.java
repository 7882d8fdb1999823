package teltetia.qt.activity;

import android.app.Activity;
import android.view.View;

import teltetia.qt.view.ShareDialog;

/**
 * Share Click-Listener.
 */
final class ShareClickListener2 implements View.OnClickListener {
    final TodayHeadWebActivity activity;
    private final String title;
    private final String summary;
    private final String picUrl;

    /**
     * Create a share-action click handler.
     * @param activity the host activity
     * @param title the share title
     * @param summary the share summary
     * @param picUrl the share image URL
     */
    ShareClickListener2(TodayHeadWebActivity activity, String title,
                String summary, String picUrl) {
        this.activity = activity;
        this.title = title;
        this.summary = summary;
        this.picUrl = picUrl;
    }

    @Override
    public void onClick(View v) {
        String newsTitle = title;

        // Only main types "3" and "4" open a share dialog; for any other type the click does
        // nothing. The two branches differ only in which page the share link points to.
        if ("3".equals(activity.mainType)) {
            String newsUrl = "http://news.example:9191/app/pages/shareNews.jsp?inforId=" + activity.newsId;
            new ShareDialog((Activity)activity.context, summary, newsTitle, picUrl, newsUrl, activity.mainType).show();
        } else if ("4".equals(activity.mainType)) {
            String newsUrl = "http://news.example:9191/app/pages/shareBook.jsp?inforId=" + activity.newsId;
            new ShareDialog((Activity)activity.context, summary, newsTitle, picUrl, newsUrl, activity.mainType).show();
        }
    }
}
