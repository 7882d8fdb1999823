/*
 * Runs on a worker thread and loads group talks for the activity's group and user, passing "1" and
 * "20". It hands the list to TalkListUiRunnable through runOnUiThread, because views may only
 * change on the UI thread.
 */
package teltetia.qt.activity;

import java.util.List;

import teltetia.qt.bean.TalkBean;

final class TalkLoadRunnable implements Runnable
{
    	final TalkLoader loader;

        TalkLoadRunnable(TalkLoader talkLoader)
        {
            loader = talkLoader;
        }

        public final void run()
        {
            final List<TalkBean> talkList = loader.activity.chatStore.loadGroupTalks(loader.activity.groupTag, loader.activity.userId, "1", "20");
            loader.activity.runOnUiThread(new TalkListUiRunnable(this, talkList));
        }
}
