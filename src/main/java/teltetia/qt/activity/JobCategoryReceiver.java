/*
 * On each broadcast, relabels the first job category and sets its job count from the server job
 * count, formatted by CommonCTQT, then refreshes the category adapter. A null or empty category
 * list is left alone, and any exception is printed rather than thrown.
 */
package teltetia.qt.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import teltetia.qt.commond.CommonCTQT;

final class JobCategoryReceiver extends BroadcastReceiver {

	final JobActivity activity;

	JobCategoryReceiver(JobActivity jobActivity) {
		activity = jobActivity;
	}

	@Override
	public final void onReceive(Context paramContext, Intent paramIntent) {
		try {
			if ((activity.categories != null)
					&& (activity.categories.size() > 0)) {
				activity.categories.get(0).setCategoryName("最新工作推荐");
				activity.categories
						.get(0)
						.setCategoryJobNum(
								CommonCTQT
										.formatCount(
												activity.context,
												CommonCTQT
														.getServerJobCount(activity.context)));
				activity.categoryAdapter.notifyDataSetChanged();
			}
			return;
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

}
