package teltetia.qt.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download link on the app page (the apk) is handed to the system, which downloads it.
 */
final class AppInfoDownloadListener implements DownloadListener {
	private final AppInfoActivity activity;

	AppInfoDownloadListener(AppInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
