/*
 * Fetches consultations in the background, then on the UI thread swaps them into the activity's
 * shared answers list, shows the second tab layout in place of the first, and refreshes the
 * adapter.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.view.View;

import java.util.List;

import teltetia.qt.bean.AskBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

// 加载回答数据
final class AnswerListLoadTask2 extends AsyncTask<String, Integer, List<AskBean>> {
    final AnswerListMyActivity activity;

    AnswerListLoadTask2(AnswerListMyActivity answerListMyActivity) {
        activity = answerListMyActivity;
    }

    protected void onPreExecute() {
    }

    @Override
    protected List<AskBean> doInBackground(String... params) {
        // The string "2" is passed unchanged to the API client; the execute params are ignored.
        return new ApiClient2(activity.context).fetchConsultations("2");
    }

    @Override
    protected void onPostExecute(List<AskBean> askBeans) {
        CommonCTQT.dismissQuietly(activity.loadingDialog);
        // An empty result keeps the old answers and the current layout, but the adapter is still
        // notified.
        if (askBeans.size() > 0) {
            activity.answers.clear();
            activity.answers.addAll(askBeans);
            activity.secondTabLayout.setVisibility(View.VISIBLE);
            activity.firstTabLayout.setVisibility(View.GONE);
        }
        activity.answerAdapter.notifyDataSetChanged();
    }
}
