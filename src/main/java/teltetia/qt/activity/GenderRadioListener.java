/*
 * Maps the checked radio button in RegisterCompleteActivity to a gender code: the male button
 * gives "1" and the female button gives "0". It reads the group's current checked id rather than
 * checkedId, and when neither button is checked, gender keeps its previous value.
 */
package teltetia.qt.activity;

import android.widget.RadioGroup;

import teltetia.qt.R;

/**
 * 性别选择监听
 */
final class GenderRadioListener implements RadioGroup.OnCheckedChangeListener {
    final RegisterCompleteActivity activity;

    GenderRadioListener(RegisterCompleteActivity registercompleteactivity) {
        activity = registercompleteactivity;
    }

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if(group.getCheckedRadioButtonId() == R.id.gender_male){
			activity.gender="1";
		}else if(group.getCheckedRadioButtonId() == R.id.gender_female){
			activity.gender="0";
		}
	}
}
