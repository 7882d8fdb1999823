/*
 * Runs on a worker thread and loads the group's talks from the activity's chatStore with the
 * arguments "1" and "20". It then posts the result to the UI thread through
 * TalkListUpdateRunnable.
 */
package teltetia.qt.activity;

import java.util.List;

import teltetia.qt.bean.TalkBean;

final class TalkFetchRunnable implements Runnable {
	
	final TalkLoader2 owner;
	
	TalkFetchRunnable(TalkLoader2 talkLoader2) {
		owner = talkLoader2;
	}

	@Override
	public final void run() {
		List<TalkBean> talks = owner.activity.chatStore.loadGroupTalks(owner.activity.groupTag,
				owner.activity.userId, "1", "20");
		owner.activity.runOnUiThread(new TalkListUpdateRunnable(this, talks));
	}
}
