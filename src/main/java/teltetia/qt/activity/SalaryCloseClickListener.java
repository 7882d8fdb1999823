package teltetia.qt.activity;

import android.view.View;

/**
 * Closes the salary picker without a choice.
 */
final class SalaryCloseClickListener implements View.OnClickListener {
	private final ChooseSalaryActivity activity;

	SalaryCloseClickListener(ChooseSalaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
