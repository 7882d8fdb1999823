/*
 * Fetches consultation items off the main thread and pushes them into the host activity's answers
 * list. doInBackground calls ApiClient2.fetchConsultations with "1". onPostExecute runs on the UI
 * thread: it dismisses the activity's loading dialog, replaces the list contents when the result
 * is non-empty, and refreshes the adapter.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import java.util.List;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

/**
 * Loads Answer Items AsyncTask.
 */
final class AnswerListLoadTask extends AsyncTask {

    final AnswerListActivity activity;

    AnswerListLoadTask(AnswerListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        ApiClient2 lf = new ApiClient2(activity.context);
        return lf.fetchConsultations("1");
    }
    @SuppressWarnings("rawtypes")
    @Override
    protected void onPostExecute(Object result) {
        List answers = (List) result;
        CommonCTQT.dismissQuietly(activity.loadingDialog);


        // An empty result leaves the answers shown before in place, though the adapter is still
        // notified below. The cast above requires a non-null list.
        if (answers.size() > 0) {
            activity.answers.clear();
            activity.answers.addAll(answers);
        }

        activity.answerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPreExecute() {
    }
}
