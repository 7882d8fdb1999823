/*
 * Runs on the thread that TalkHistoryLoader starts. It reads the current user id from the
 * "user_info" preferences, using an empty string when it is absent. It then loads page "1" of 20
 * talks between that user and the partner and posts the list to TalkHistoryUpdateRunnable on the
 * UI thread.
 */
package teltetia.qt.activity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import teltetia.qt.bean.TalkBean;

final class TalkHistoryFetchRunnable implements Runnable {
	final TalkHistoryLoader loader;

	TalkHistoryFetchRunnable(TalkHistoryLoader historyLoader) {
		loader = historyLoader;
	}

	public final void run() {
		SharedPreferences prefs = this.loader.activity.context
				.getSharedPreferences("user_info", Context.MODE_PRIVATE);
		String currentUserId = prefs.getString("userId", "");

		List<TalkBean> list = this.loader.activity.dataManager.loadTalks(
				this.loader.activity.partner.getUserId(), currentUserId, "1",
				"20");

		this.loader.activity.runOnUiThread(new TalkHistoryUpdateRunnable(this,
				list));
	}
}
