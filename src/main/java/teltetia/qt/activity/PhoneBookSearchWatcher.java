/*
 * Watches the search box and shows the no-network toast after every edit made while offline, so
 * each keystroke can raise one toast; the other two callbacks do nothing.
 */
package teltetia.qt.activity;

import android.text.Editable;
import android.text.TextWatcher;

import teltetia.qt.commond.CommonUtil;

final class PhoneBookSearchWatcher implements TextWatcher {
	final PhoneBookFellowsActivity activity;
	
	PhoneBookSearchWatcher(PhoneBookFellowsActivity activity) {
		this.activity=activity;
	}

	public final void afterTextChanged(Editable s) {
		if(CommonUtil.isNetworkConnected(activity.context)) {
	        activity.searchInput.getText().toString().trim().length();
		}else {
			CommonUtil.showNoNetworkToast(activity.context);
		}
	}

	public final void beforeTextChanged(CharSequence s, int start, int before, int count) {}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
