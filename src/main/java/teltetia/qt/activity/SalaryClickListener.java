/*
 * On click, hides the keyboard and opens ChooseSalaryActivity; unlike the other picker listeners
 * it passes no current value.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class SalaryClickListener implements View.OnClickListener {

	SalaryClickListener(MyFutureActivity myfutureactivity) {
		activity = myfutureactivity;
	}

	public final void onClick(View view) {
		MyFutureActivity.closeInputPanel(activity);
		Intent intent = new Intent(activity.context, ChooseSalaryActivity.class);
		activity.startActivity(intent);
	}

	final MyFutureActivity activity;
}
