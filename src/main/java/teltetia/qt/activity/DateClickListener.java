/*
 * On click, hides the keyboard and opens ChooseDateActivity, passing the birthday view's current
 * text under the key "date".
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class DateClickListener implements View.OnClickListener {

	DateClickListener(MyFutureActivity myfutureactivity) {
		activity = myfutureactivity;
	}

	public final void onClick(View view) {
		// The keyboard is closed before the new screen starts.
		MyFutureActivity.closeInputPanel(activity);
		Intent intent = new Intent(activity.context, ChooseDateActivity.class);
		Bundle mBundle = new Bundle();
		mBundle.putString("date", activity.birthdayView.getText().toString());
		intent.putExtras(mBundle);
		activity.startActivity(intent);
	}

	final MyFutureActivity activity;
}
