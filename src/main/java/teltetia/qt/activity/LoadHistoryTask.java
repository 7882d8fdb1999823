package teltetia.qt.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.bean.TalkBean;

/**
 * Asynchronously loads extra chat history beyond what's currently displayed on the screen and prepends the result above
 * the current messages.
 */
final class LoadHistoryTask extends AsyncTask<String, Void, List<TalkBean>> {
    final TalkTureActivity activity;

    LoadHistoryTask(TalkTureActivity tal) {
        this.activity = tal;
    }

    @Override
    protected final List<TalkBean> doInBackground(String... params) {
        // params[0] = 页码 (page index)
        // params[1] = 每页数量 (page size)
        SharedPreferences prefs = this.activity.context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // An empty id is sent when no user id has been stored.
        String currentUserId = prefs.getString("userId", "");
        return this.activity.dataManager.loadTalks(
                this.activity.partner.getUserId(),
                currentUserId,
                params[0],                           // 页码
                params[1]);                          // 一次加载多少条数据
    }

    @Override
    protected final void onPreExecute() {
    }

    @Override
    protected final void onPostExecute(List<TalkBean> result) {
        List<TalkBean> messages = result;

        // Prepend the new (older) messages in correct order
        this.activity.pendingBeans.clear();

        // Each result is reversed and placed ahead of the shown messages: results [c, b, a] over
        // shown [d, e] give [a, b, c, d, e].
        if (messages.size() > 0) {
            // 将拉取的数据添加到List
            for (int i = messages.size() - 1; i >= 0; i--) {
                TalkBean talk = messages.get(i);
                this.activity.pendingBeans.add(talk);
            }
            this.activity.pendingBeans.addAll(this.activity.talkBeans);
            // talkBeans is cleared and refilled rather than replaced, so any holder of this list
            // instance sees the new contents.
            this.activity.talkBeans.clear();
            this.activity.talkBeans.addAll(this.activity.pendingBeans);
            this.activity.chatAdapter.notifyDataSetChanged();
            // Selecting size - 2 leaves the view near the boundary between loaded and existing
            // rows; with 10 results it selects row 8.
            this.activity.chatList.setSelection(messages.size() - 2);
        } else {
            // An empty page means there is no older history to show.
            Toast.makeText(this.activity.context, "已经没有更多的信息", Toast.LENGTH_SHORT).show();
        }
    }
}
