/*
 * Fetches one page of group talks in the background and merges it in front of the shown list.
 * doInBackground queries chatStore with the group tag, the stored userId and the page and size
 * arguments. onPostExecute prepends the result and keeps the view near the old top.
 */
package teltetia.qt.activity;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

import teltetia.qt.bean.TalkBean;

final class LoadTalksTask2 extends AsyncTask {
    final GroupTalkTure_Cus_Activity activity;

    LoadTalksTask2(GroupTalkTure_Cus_Activity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        String[] args = (String[]) params;
        // userId comes from the "user_info" preferences and is "" when nothing is stored.
        String userId = this.activity.activity.getSharedPreferences("user_info",
                Context.MODE_PRIVATE).getString("userId", "");
        return this.activity.chatStore.loadGroupTalks(this.activity.groupTag, userId,
                args[0], args[1]);
    }

    @Override
    protected final void onPostExecute(Object result) {
        List talks = (List) result;
        // pendingTalks is a scratch list, cleared so items from an earlier merge are not repeated.
        // An empty result leaves the shown list untouched.
        this.activity.pendingTalks.clear();
        int i = talks.size();
        if (i > 0) {
            // the query result is newest first; prepend it oldest first
            for (int j = -1 + talks.size(); j >= 0; j--)
                this.activity.pendingTalks.add((TalkBean) talks.get(j));
            this.activity.pendingTalks.addAll(this.activity.talkBeans);
            this.activity.talkBeans.clear();
            this.activity.talkBeans.addAll(this.activity.pendingTalks);
            this.activity.talkAdapter.notifyDataSetChanged();
            // With 20 new items, the list jumps to position 18, just above the talks that were
            // shown before.
            this.activity.talkList.setSelection(i - 2);
            return;
        }
    }

    @Override
    protected final void onPreExecute() {
    }
}
