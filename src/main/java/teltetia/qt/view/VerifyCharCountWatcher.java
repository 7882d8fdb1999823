package teltetia.qt.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters of the verification message are left.
 */
final class VerifyCharCountWatcher implements TextWatcher {

	final FriendVerifyDialog owner;

	VerifyCharCountWatcher(FriendVerifyDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		owner.countView.setText(String.valueOf(15 - owner.inputEdit.getText().toString().trim().length()));
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
