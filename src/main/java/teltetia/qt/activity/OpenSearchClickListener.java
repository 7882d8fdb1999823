/*
 * Click handler on JobActivity that starts SearchActivity, using the activity itself as the
 * intent's context.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class OpenSearchClickListener implements View.OnClickListener {
	
    final JobActivity activity;
	OpenSearchClickListener(JobActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity,SearchActivity.class);
		activity.startActivity(intent);
	}

}
