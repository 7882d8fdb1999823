package teltetia.qt.activity;

import android.os.AsyncTask;

import teltetia.qt.net.ApiClient2;

final class ReportTask extends AsyncTask {
    final PhoneBookFellowsActivity activity;

    ReportTask(PhoneBookFellowsActivity phonebookfellowsactivity) {
        activity = phonebookfellowsactivity;
    }


    protected void onPreExecute() {
    }

    /**
     * Expects at least two strings, phone then type code. Any exception, including a short array,
     * is swallowed and nothing is reported back.
     */
    protected Object doInBackground(Object aobj[]) {
        String as[] = (String[]) aobj;
        try {
            (new ApiClient2(activity.context)).recordPhoneBookInvite(as[0], as[1]);
            return null;
        }
        catch (Exception exception) {
            return null;
        }
    }

    protected void onPostExecute(Object obj) {
    }
}
