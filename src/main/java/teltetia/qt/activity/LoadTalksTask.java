/*
 * Loads an older batch of group talks in the background and puts it in front of the talks already
 * shown. The two strings given to execute go to chatStore.loadGroupTalks after the group tag and
 * the stored user id, in the places where TalkLoadRunnable passes "1" and "20". onPostExecute runs
 * on the UI thread and rebuilds talkList through the pendingTalks buffer.
 */
package teltetia.qt.activity;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

import teltetia.qt.bean.TalkBean;

final class LoadTalksTask extends AsyncTask {
    final GroupTalkTureActivity activity;

    LoadTalksTask(GroupTalkTureActivity activity1) {
        activity = activity1;
    }

    private List doInBackground(String as[]) {
        // Reads the user id from the "user_info" preferences and falls back to an empty string
        // when it is unset.
        String s = activity.activity.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("userId", "");
        return activity.chatStore.loadGroupTalks(activity.groupTag, s, as[0], as[1]);
    }

    private void onPostExecute(List list) {
        // pendingTalks is cleared first so leftovers from an earlier load are not shown twice.
        activity.pendingTalks.clear();
        int i = list.size();
        if (i > 0) {
            // The batch is added back to front, then the current rows after it. For example,
            // loaded [c, b, a] with talkList [d, e] gives [a, b, c, d, e].
            for (int j = list.size() - 1; j >= 0; j--)
                activity.pendingTalks.add((TalkBean) list.get(j));

            activity.pendingTalks.addAll(activity.talkList);
            activity.talkList.clear();
            activity.talkList.addAll(activity.pendingTalks);
            activity.talkAdapter.notifyDataSetChanged();
            // With 3 rows loaded, the selection goes to index 1, inside the newly added block.
            activity.talkListView.setSelection(i - 2);
        }
    }

    /**
     * The cast works only because callers hand execute a String array, and as[0] and as[1] must
     * both be present.
     */
    protected final Object doInBackground(Object aobj[]) {
        String as[] = (String[]) aobj;
        return doInBackground(as);
    }

    protected final void onPostExecute(Object obj) {
        List list = (List) obj;
        onPostExecute(list);
    }

    protected final void onPreExecute() {
    }

}
