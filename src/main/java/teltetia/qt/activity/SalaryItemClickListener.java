package teltetia.qt.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

/**
 * Hands the picked salary range back. Opened from the job filter (extra "activity"), the row
 * index becomes the filter's pay code and is saved with the other filters; opened from the
 * resume, the range text is what the resume keeps.
 */
final class SalaryItemClickListener implements AdapterView.OnItemClickListener {
	private final ChooseSalaryActivity activity;

	SalaryItemClickListener(ChooseSalaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String salary = activity.mSalaryRange[position];
		ChooseSalaryActivity.selectedSalary = salary;
		if (activity.getIntent().getBooleanExtra("activity", false)) {
			FilterActivity.moneyId = String.valueOf(position);
			FilterActivity.moneyName = salary;
			SharedPreferences.Editor editor = activity.mContext.getSharedPreferences("user_search", Context.MODE_PRIVATE).edit();
			editor.putString("moneyFil", String.valueOf(position));
			editor.putString("moneyFilName", salary);
			editor.commit();
			ChooseSalaryActivity.changed = true;
		} else {
			ChooseSalaryActivity.salaryChosen = true;
		}
		activity.finish();
	}
}
