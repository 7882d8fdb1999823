/*
 * Runs on the UI thread with the list from TalkHistoryFetchRunnable. It logs each talk, marks the
 * partner's talks as read, and replaces talkBeans with the list in reversed order. It then
 * refreshes the adapter and scrolls to the end, either on page 1 or whenever isSending is set. A
 * null or empty list only shows the "no more" toast.
 */
package teltetia.qt.activity;

import android.util.Log;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.bean.TalkBean;

final class TalkHistoryUpdateRunnable implements Runnable {
	TalkHistoryUpdateRunnable(TalkHistoryFetchRunnable fetchRunnable,
			List talkList) {
		fetcher = fetchRunnable;
		talks = talkList;
	}

	public final void run() {
		int i;
		if ((this.talks != null) && (this.talks.size() > 0)) {
			for (i = 0; i < this.talks.size(); i++) {
				Log.i("zhongshanqun", "talkbean: " + ((TalkBean) this.talks.get(i)).toString());
			}
		}

		try {
			// This runs before the list is checked, so the talks are marked read even when nothing
			// was fetched.
			this.fetcher.loader.activity.dataManager
					.markTalksRead(this.fetcher.loader.activity.partner
							.getUserId());

			// 刷新
			if ((this.talks != null) && (this.talks.size() > 0) && (!this.fetcher.loader.activity.isSending)) {
				this.fetcher.loader.activity.talkBeans.clear();
				TalkBean talkBean = null;
				// Index 0 of the fetched list ends up last. For example, fetched [c, b, a] becomes
				// talkBeans [a, b, c].
				for (i = this.talks.size() - 1; i >= 0; i--) {
					talkBean = (TalkBean) this.talks.get(i);
					this.fetcher.loader.activity.talkBeans.add(talkBean);
				}
				this.fetcher.loader.activity.chatAdapter.notifyDataSetChanged();
				// 刷新完后，让listView位于数据的末端
				if (this.fetcher.loader.activity.talkBeans.size() != 0 && this.fetcher.loader.activity.pageNumber == 1) {
					this.fetcher.loader.activity.chatList.setSelection(this.fetcher.loader.activity.talkBeans
							.size());
				}
				return;
			}
			if ((this.talks != null) && (this.talks.size() > 0)
					&& (this.fetcher.loader.activity.isSending)) {
				this.fetcher.loader.activity.talkBeans.clear();
				TalkBean talkBean = null;
				for (i = this.talks.size() - 1; i >= 0; i--) {
					talkBean = (TalkBean) this.talks.get(i);
					this.fetcher.loader.activity.talkBeans.add(talkBean);
				}
				this.fetcher.loader.activity.chatAdapter.notifyDataSetChanged();
				// 刷新完后，让listView位于数据的末端
				if (this.fetcher.loader.activity.talkBeans.size() != 0) {
					this.fetcher.loader.activity.chatList.setSelection(this.fetcher.loader.activity.talkBeans
							.size());
				}
				return;
			}

			// Reached only when the fetched page is empty or missing.
			Toast.makeText(this.fetcher.loader.activity.context, "已经没有更多的信息", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			// Any failure, including from markTalksRead, is printed and swallowed, so no exception
			// escapes into the UI thread.
			e.printStackTrace();
		}
	}

	private final List talks;
	final TalkHistoryFetchRunnable fetcher;
}
