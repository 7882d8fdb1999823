/*
 * Click handler that starts FilterActivity from JobInfoActivity, building the intent with the
 * activity itself as the context.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class OpenFilterClickListener implements View.OnClickListener {

	final JobInfoActivity activity;

	OpenFilterClickListener(JobInfoActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(this.activity, FilterActivity.class);
		this.activity.startActivity(intent);
	}
}
