package teltetia.qt.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * Shows the gender choices from an array resource. The tapped index is handled by
 * GenderSelectListener.
 */
final class GenderClickListener implements View.OnClickListener {

	GenderClickListener(MyFutureActivity myfutureactivity) {
		activity = myfutureactivity;
	}

	public final void onClick(View view) {
		MyFutureActivity.closeInputPanel(activity);
		new AlertDialog.Builder(activity).setItems(
				0x7f060003, new GenderSelectListener(this)).show();
	}

	final MyFutureActivity activity;
}
