/*
 * Runnable that fetches job categories through ApiClient2.fetchLocalJobCategories and hands the
 * list to LocalJobsUiUpdater, which applies it on the UI thread via runOnUiThread.
 */
package teltetia.qt.activity;

import android.util.Log;

import java.util.List;

import teltetia.qt.bean.JobClassiyBean;
import teltetia.qt.net.ApiClient2;

final class LocalJobLoader implements Runnable {
    final JobActivity activity;

    LocalJobLoader(JobActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        ApiClient2 client2 = new ApiClient2(activity.context);
        Log.i("zhongshanqun", "loadjob local ");
        final List<JobClassiyBean> list = client2.fetchLocalJobCategories();
        activity.runOnUiThread(new LocalJobsUiUpdater(this, list));
    }
}
