/*
 * Reports a finished share to the server for news and book items, using an id recovered from the
 * shared URL and the channel name stored on the dialog.
 */
package teltetia.qt.view;

import android.util.Log;

import teltetia.qt.net.ApiClient2;

final class ShareRecordTask implements Runnable {

	final ShareDialog dialog;
	
	ShareRecordTask(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		ApiClient2 client = new ApiClient2(dialog.activity);
		final String newsId;
		boolean isNews = "3".equals(dialog.type);
		boolean isBook = "4".equals(dialog.type);
		String base = "";
		if (isNews) {
			base = "http://news.example:9191/app/pages/shareNews.jsp?inforId=";
		} else if (isBook) {
			base = "http://news.example:9191/app/pages/shareBook.jsp?inforId=";
		}
		// Removes the known page prefix to leave the id, so a URL ending in
		// "shareNews.jsp?inforId=42" gives "42"; for other types the base is empty, the URL stays
		// unchanged, and no request is made below.
		newsId = dialog.url.replace(base, "");
		Log.i("zhongshanqun", "url: "+dialog.url+" newsid: "+newsId);
		if (isNews) {
			client.recordNewsShare(newsId, dialog.shareChannel);
		} else if (isBook) {
			client.shareNews(newsId, dialog.shareChannel, "2");
		}
	}

}
