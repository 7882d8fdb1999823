package teltetia.qt.activity;

import android.os.AsyncTask;

import teltetia.qt.net.ApiClient2;

final class SearchReportTask extends AsyncTask {
    final PhoneBookFellows_Search_Activity activity;

    SearchReportTask(PhoneBookFellows_Search_Activity phonebookfellows_search_activity) {
        activity = phonebookfellows_search_activity;
    }


    protected void onPreExecute() {
    }

    /**
     * Needs two strings, phone then type code. Every exception, a short array included, is
     * swallowed and no result is returned.
     */
    protected Object doInBackground(Object aobj[]) {
        String as[] = (String[]) aobj;
        try {
            (new ApiClient2(activity.context)).recordPhoneBookInvite(as[0], as[1]);
            return null;
        } catch (Exception exception) {
            return null;
        }
    }

    protected void onPostExecute(Object obj) {
    }
}
