/*
 * On click, hides the keyboard and opens ChooseHighActivity, passing the current townsman's
 * education value under the key "high".
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class EducationClickListener implements View.OnClickListener {

	EducationClickListener(MyFutureActivity myfutureactivity) {
		activity = myfutureactivity;
	}

	public final void onClick(View view) {
		MyFutureActivity.closeInputPanel(activity);
		Intent intent = new Intent(activity.context, ChooseHighActivity.class);
		Bundle mBundle = new Bundle();
		// Requires currentTownsman to be set, which the profile-loading runnables do after a load
		// succeeds.
		mBundle.putString("high", activity.currentTownsman.getHigEducation());
		intent.putExtras(mBundle);
		activity.startActivity(intent);
	}

	final MyFutureActivity activity;
}
