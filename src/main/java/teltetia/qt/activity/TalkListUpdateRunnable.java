/*
 * Runs on the UI thread with the talks fetched by TalkFetchRunnable. It logs each talk, marks the
 * group's talks read in chatStore, and rebuilds talkBeans in reverse order of the fetched list.
 * Both branches rebuild the list the same way and differ only in when the view scrolls to the end.
 */
package teltetia.qt.activity;

import android.util.Log;

import java.util.List;

import teltetia.qt.bean.TalkBean;

final class TalkListUpdateRunnable implements Runnable {
	
	final TalkFetchRunnable owner;
	private final List talks;
	
	TalkListUpdateRunnable(TalkFetchRunnable talkFetchRunnable,
			List paramList) {
		owner = talkFetchRunnable;
		talks = paramList;
	}

	@Override
	public final void run() {
		if ((talks != null) && (talks.size() > 0)) {
			for (int i = 0; i < talks.size(); ++i) {
				TalkBean bean = (TalkBean) talks.get(i);
				Log.i("zhongshanqun", "grouptalkbean: " + bean.toString());
			}
		}

		try {
			owner.owner.activity.chatStore.markGroupTalksRead(owner.owner.activity.groupTag,
					owner.owner.activity.userId);
			if ((talks.size() > 0) && (!owner.owner.activity.isSending)) {
				owner.owner.activity.talkBeans.clear();
				// Copied back to front, so a fetched list [c, b, a] becomes [a, b, c].
				for (int i = talks.size() - 1; i >= 0; --i) {
					owner.owner.activity.talkBeans.add((TalkBean) talks.get(i));
				}
				owner.owner.activity.talkAdapter.notifyDataSetChanged();
				// When not sending, the scroll happens only on page 1; while sending, it happens
				// on any page.
				if (owner.owner.activity.talkBeans.size() != 0
						&& owner.owner.activity.currentPage == 1) {
					owner.owner.activity.talkList
							.setSelection(owner.owner.activity.talkBeans.size());
				}
			} else if ((talks.size() > 0)
					&& (owner.owner.activity.isSending)) {
				owner.owner.activity.talkBeans.clear();
				for (int i = talks.size() - 1; i >= 0; --i) {
					owner.owner.activity.talkBeans.add((TalkBean) talks.get(i));
				}
				owner.owner.activity.talkAdapter.notifyDataSetChanged();
				if (owner.owner.activity.talkBeans.size() != 0) {
					owner.owner.activity.talkList
							.setSelection(owner.owner.activity.talkBeans.size());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
