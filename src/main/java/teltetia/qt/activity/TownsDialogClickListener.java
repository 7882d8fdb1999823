package teltetia.qt.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * The area button opens a list of the areas beside the shown one; TownsDialogItemListener takes
 * the choice.
 */
final class TownsDialogClickListener implements View.OnClickListener {

	final ChooseTownsActivity activity;

	TownsDialogClickListener(ChooseTownsActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		new AlertDialog.Builder(activity).setItems(activity.towns, new TownsDialogItemListener(this)).show();
	}
}
