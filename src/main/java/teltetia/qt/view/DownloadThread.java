/*
 * Downloads the update package on a background thread. It fetches the URL from the update info
 * with an HTTP GET, streams the body into the file at apkPath in 1 KB chunks, and adds each chunk
 * to the shared downloadedSize. Progress reaches the UI only through the update activity's
 * handler: 265 after each chunk, 264 once the body is complete, and 272 on any failure or
 * cancellation. The cancelled flag is set from the progress dialog and polled between reads.
 */
package teltetia.qt.view;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

// 线程体，实现版本更新功能
final class DownloadThread extends Thread {

	final UpdateVesrion updateVersion;
	private File apkFile;
	/**
	 * Polled after every read; once it is set, the loop throws InterruptedException, which the
	 * catch below turns into message 272 and a deleted file.
	 */
	boolean cancelled = false;
	
	DownloadThread(UpdateVesrion updateVersion) {
		super();
		this.updateVersion = updateVersion;
	}

	@Override
	public void run() {
		FileOutputStream fos = null;
		InputStream inputStream = null;
		try {
			final String remoteUrl = updateVersion.updateInfo.getUpdatePath();
			HttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(remoteUrl);
			HttpResponse response = httpClient.execute(httpGet);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				final HttpEntity entity = response.getEntity();
				// getContentLength returns a negative value when the server sends no length; the
				// completion check below treats that case as finished.
				updateVersion.totalSize = entity.getContentLength();
				inputStream = entity.getContent();
			} else {
				// Any status other than 200 takes the same failure path as a network error.
				throw new IOException("StatusCode!=200");
			}
			if (inputStream != null) {
				apkFile = new File(updateVersion.apkPath);
				fos = new FileOutputStream(apkFile);
				int count = -1;
				byte[] buffer = new byte[1024];
				while ((count = inputStream.read(buffer)) != -1) {
					if (cancelled) {
						throw new InterruptedException();
					}
					// Shared counter that UpdateHandler divides by totalSize; it is increased
					// before the chunk is written.
					updateVersion.downloadedSize += count;
					fos.write(buffer, 0, count);
					updateVersion.handler.sendEmptyMessage(265);
				}
				// Completion is reported when the byte count equals Content-Length, or whenever
				// the length was unknown; if the stream ends short of the length, no message is
				// sent and the progress dialog stays up.
				if (updateVersion.totalSize < 0 || updateVersion.downloadedSize == updateVersion.totalSize) {
					/* 下载完成后发送message给handler */
					updateVersion.handler.sendEmptyMessage(264);
				}
				fos.flush();
				if (fos != null) {
					fos.close();
				}
			}
		} catch (Exception e) {
			// Every exception lands here, including cancellation and a non-200 status;
			// UpdateHandler's switch has no case for 272.
			updateVersion.handler.sendEmptyMessage(272);
			// 下载失败时删除未完成的文件
			if (apkFile != null && apkFile.exists()) {
				apkFile.delete();
			}
		} finally {
			// This runs after the success path has already closed the stream; a second close on a
			// FileOutputStream returns quietly.
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
