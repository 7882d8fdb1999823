/*
 * Keeps AddFriendDialog's countView showing how many of 15 characters are left in its input box,
 * recomputed after every edit.
 */
package teltetia.qt.view;

import android.text.Editable;
import android.text.TextWatcher;

final class CharCountWatcher implements TextWatcher {
	
	final AddFriendDialog owner;

	CharCountWatcher(AddFriendDialog owner) {
		this.owner = owner;
	}

	/**
	 * Counts the trimmed text, so "  hello " leaves 10. Input is not limited, so 18 characters
	 * show -3.
	 */
	@Override
	public final void afterTextChanged(Editable s) {
		// 显示剩余可输入字数
		owner.countView.setText(String.valueOf(15 - owner.inputEdit.getText().toString().trim().length()));
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		
	}
}
