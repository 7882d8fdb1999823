/*
 * Turns the checked positions in selectedMap into results when the confirm button is pressed. It
 * rebuilds MyFutureActivity.selectedCategoryIds from tag names and pendingText from indices, each
 * entry ending in ';'. It saves the index list under jobmarkid and closes the screen only when
 * three or fewer tags are checked.
 */
package teltetia.qt.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * 职位标签确认
 */
final class JobMarkConfirmListener implements View.OnClickListener {
    final RegisterChooseJobsMarkActivity activity;

    JobMarkConfirmListener(RegisterChooseJobsMarkActivity registerchoosejobsmarkactivity) {
        activity = registerchoosejobsmarkactivity;
    }

	public final void onClick(View view) {
		MyFutureActivity.selectedCategoryIds = "";
		MyFutureActivity.pendingText = "";
		activity.pendingCount = 0;
		StringBuffer buffer = new StringBuffer();
		// Walks keys 0 to size-1, as JobMarkAdapter builds them. For example, with rows 1 and 4
		// checked, pendingText becomes "1;4;" and pendingCount becomes 2.
		for (int i=0; i< RegisterChooseJobsMarkActivity.selectedMap.size(); i++) {
			if (RegisterChooseJobsMarkActivity.selectedMap.get(i)) {
				MyFutureActivity.selectedCategoryIds += activity.markNames[i] + ";";
				MyFutureActivity.pendingText += i + ";";
				activity.pendingCount++;
				buffer.append(i + ";");
			}
		}
		String countString = buffer.toString();
		// Saved before the count check and only when something is checked, so an over-limit choice
		// is still stored and an empty choice keeps the earlier value.
		if (!TextUtils.isEmpty(countString)) {
			activity.prefs.edit().putString("jobmarkid", countString)
					.commit();
		}
		// With more than three tags checked, jobSelected is false and the screen stays open;
		// otherwise categoryChanged is raised and the screen closes.
		if (activity.pendingCount > 3) {
			RegisterChooseJobsMarkActivity.jobSelected = false;
			Toast.makeText(activity.context,
					"请确保您选择的职位标签不多于3个！", Toast.LENGTH_LONG).show();
		} else {
			RegisterChooseJobsMarkActivity.jobSelected = true;
			MyFutureActivity.categoryChanged = true;
			activity.finish();
		}
	}
}
