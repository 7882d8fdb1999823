/*
 * Watches a text field and shows a toast asking for a number above 0 whenever the edited text
 * starts with "0"; the text itself is left unchanged.
 */
package teltetia.qt.activity;

import android.text.Editable;
import android.text.TextWatcher;

import teltetia.qt.commond.CommonUtil;

final class NumberInputWatcher implements TextWatcher {

	NumberInputWatcher(MyFutureActivity myfutureactivity) {
		activity = myfutureactivity;
	}

	public final void afterTextChanged(Editable s) {
		// Checked after every edit, so e.g. "0" and "05" trigger the toast again on each change
		// while the leading zero remains.
		if (s.toString().startsWith("0")) {
			CommonUtil.showToast(activity.context, "请输入大于0的数字");
		}

	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	final MyFutureActivity activity;
}
