/*
 * Click handler that starts FavJobTabActivity from JobInfoActivity, using the activity's stored
 * context to build the intent.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class OpenFavTabClickListener implements View.OnClickListener {

	final JobInfoActivity activity;

	OpenFavTabClickListener(JobInfoActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(this.activity.context,
				FavJobTabActivity.class);
		this.activity.startActivity(intent);
	}
}
