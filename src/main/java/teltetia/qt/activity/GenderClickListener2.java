/*
 * Hides the soft keyboard and shows a list dialog of the R.array.person_gender items over
 * RegisterActivity. GenderDialogListener handles the choice and reaches the activity through this
 * listener's field.
 */
package teltetia.qt.activity;

import android.app.AlertDialog;
import android.view.View;

import teltetia.qt.R;

/**
 * 选择性别点击
 */
final class GenderClickListener2 implements View.OnClickListener {
    final RegisterActivity activity;

    GenderClickListener2(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

	@Override
	public final void onClick(View view0) {
		activity.hideSoftInput();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setItems(R.array.person_gender, new GenderDialogListener(this)).show();
	}
}
