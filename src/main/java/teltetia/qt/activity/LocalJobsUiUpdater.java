/*
 * Applies the category list from LocalJobLoader on the UI thread. A list with at least two entries
 * replaces the activity's categories and rebinds the item click listener. A null, empty or
 * single-entry list triggers loadCategories when online, or dismisses the loading dialog and shows
 * a no-network toast when offline.
 */
package teltetia.qt.activity;

import java.util.List;

import teltetia.qt.commond.CommonUtil;

final class LocalJobsUiUpdater implements Runnable {

    private final List jobs;
    final LocalJobLoader loader;

    LocalJobsUiUpdater(LocalJobLoader loader, List jobs) {
        this.loader = loader;
        this.jobs = jobs;
    }

    public final void run() {
        if (jobs != null && jobs.size() > 0 && jobs.size() != 1) {
            JobActivity.dismissLoadingDialog(loader.activity);
            loader.activity.categories.clear();
            loader.activity.categories.addAll(jobs);
            loader.activity.listView.setOnItemClickListener(new JobCategoryClickListener(loader.activity));
            loader.activity.categoryAdapter.notifyDataSetChanged();
        } else
        if (CommonUtil.isNetworkConnected(loader.activity.context))
            loader.activity.loadCategories();
        else {
            JobActivity.dismissLoadingDialog(loader.activity);
            CommonUtil.showNoNetworkToast(loader.activity.context);
        }
    }
}
