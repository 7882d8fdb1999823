/*
 * First step of delivering a resume. If buildMissingInfoTips returns an empty string,
 * ResumeSubmitTask runs. Otherwise the returned text is stored in activity.note and
 * ResumeCompletePromptDialog is shown.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import teltetia.qt.net.ApiClient2;

final class ResumeCheckTask extends AsyncTask {
    protected final Object doInBackground(Object aobj[])
    {
        return (new ApiClient2(activity.context)).buildMissingInfoTips();
    }

    protected final void onPostExecute(Object obj)
    {
        obj = (String)obj;
        if ("".equals(obj))
        {
            (new ResumeSubmitTask(activity)).execute(new String[0]);
            return;
        } else
        {
            // note must be set before the dialog is built, because the dialog's constructor copies
            // activity.note into its message view.
            activity.note = ((String) (obj));
            (new ResumeCompletePromptDialog(activity, activity.context)).show();
            return;
        }
    }

    protected final void onPreExecute()
    {
    }

    ResumeCheckTask(JobInfoByIdActivity activity1)
    {
        super();
        activity = activity1;
    }

    final JobInfoByIdActivity activity;
}
