/*
 * On click, hides the keyboard and shows a list dialog of the R.array.sex entries;
 * GenderSelectListener handles the pick and reaches the activity through this listener.
 */
package teltetia.qt.activity;

import android.app.AlertDialog;
import android.view.View;

import teltetia.qt.R;

final class GenderClickListener implements View.OnClickListener {

	GenderClickListener(MyFutureActivity myfutureactivity) {
		activity = myfutureactivity;
	}

	public final void onClick(View view) {
		MyFutureActivity.closeInputPanel(activity);
		new AlertDialog.Builder(activity).setItems(
				R.array.sex, new GenderSelectListener(this)).show();
	}

	final MyFutureActivity activity;
}
