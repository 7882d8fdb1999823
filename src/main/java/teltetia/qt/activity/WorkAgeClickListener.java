/*
 * On click, hides the keyboard and opens ChooseWorkAgeActivity, passing the current townsman's
 * work experience under the key "workage".
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class WorkAgeClickListener implements View.OnClickListener {

	WorkAgeClickListener(MyFutureActivity myfutureactivity) {
		activity = myfutureactivity;
	}

	public final void onClick(View view) {
		MyFutureActivity.closeInputPanel(activity);
		Intent intent = new Intent(activity.context,
				ChooseWorkAgeActivity.class);
		Bundle mBundle = new Bundle();
		// Requires currentTownsman to be set, as in EducationClickListener.
		mBundle.putString("workage", activity.currentTownsman.getWorkExperience());
		intent.putExtras(mBundle);
		activity.startActivity(intent);
	}

	final MyFutureActivity activity;
}
