/*
 * Implements TextWatcher for RechargePhoneActivity, but afterTextChanged, beforeTextChanged and
 * onTextChanged all have empty bodies, so typing runs no logic here.
 */
package teltetia.qt.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class PhoneInputWatcher implements TextWatcher {
    final RechargePhoneActivity activity;

    PhoneInputWatcher(RechargePhoneActivity rechargephoneactivity) {
        activity = rechargephoneactivity;
    }

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}
}
