package teltetia.qt.activity;

import android.content.Context;

/**
 * Rows of the salary ranges to pick from.
 */
final class SalaryAdapter extends ChoiceAdapter {
	SalaryAdapter(ChooseSalaryActivity activity, Context context, String[] items) {
		super(activity, context, items);
	}
}
