/*
 * Applies a batch of group talks, loaded off the main thread, on the UI thread through
 * runOnUiThread. It logs each talk and marks the group's talks read for the current user. It then
 * replaces activity.talkList with the batch in reverse order and refreshes the adapter. The two
 * branches differ only in scrolling: when isSending is false the list jumps to the end only on
 * page 1, and while sending it always does.
 */
package teltetia.qt.activity;

import android.util.Log;

import java.util.List;

import teltetia.qt.bean.TalkBean;

final class TalkListUiRunnable implements Runnable
{
	    private final List talkList;
	    final TalkLoadRunnable task;

        TalkListUiRunnable(TalkLoadRunnable talkLoadRunnable, List list)
        {
            task = talkLoadRunnable;
            talkList = list;
        }

        public final void run()
        {
            if(talkList != null && talkList.size() > 0)
            {
                for(int i = 0; i < talkList.size(); i++)
                {
                    Log.i("zhongshanqun", (new StringBuilder("grouptalkbean: ")).append(((TalkBean)talkList.get(i)).toString()).toString());
                }

            }
            try
            {
                // The read mark comes before the size checks, so it runs even for an empty batch.
                task.loader.activity.chatStore.markGroupTalksRead(task.loader.activity.groupTag, task.loader.activity.userId);
                // A null batch throws on size() here, after the read mark. The catch below prints
                // the exception and leaves the list unchanged.
                if(talkList.size() > 0 && !task.loader.activity.isSending)
                {
                    task.loader.activity.talkList.clear();
                    // The batch is reversed: [c, b, a] becomes talkList [a, b, c].
                    for(int j = talkList.size() - 1; j >= 0; j--)
                    {
                        task.loader.activity.talkList.add((TalkBean)talkList.get(j));
                    }

                    task.loader.activity.talkAdapter.notifyDataSetChanged();
                    if(task.loader.activity.talkList.size() != 0 && task.loader.activity.pageIndex == 1)
                    {
                        // size() is one past the last index and is used here to bring the end of
                        // the list into view.
                        task.loader.activity.talkListView.setSelection(task.loader.activity.talkList.size());
                    }
                } else
                if(talkList.size() > 0 && task.loader.activity.isSending)
                {
                    // Same rebuild as above, but the scroll does not depend on pageIndex.
                    task.loader.activity.talkList.clear();
                    for(int k = talkList.size() - 1; k >= 0; k--)
                    {
                        task.loader.activity.talkList.add((TalkBean)talkList.get(k));
                    }

                    task.loader.activity.talkAdapter.notifyDataSetChanged();
                    if(task.loader.activity.talkList.size() != 0)
                    {
                        task.loader.activity.talkListView.setSelection(task.loader.activity.talkList.size());
                    }
                }
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        }

}
