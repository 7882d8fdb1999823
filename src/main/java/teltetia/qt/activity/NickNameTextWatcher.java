/*
 * Caps the nickname field. beforeTextChanged keeps the text as it stood before each edit. When
 * that text was longer than 10 characters, afterTextChanged deletes the character just before the
 * cursor and restores the cursor to its previous offset.
 */
package teltetia.qt.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

final class NickNameTextWatcher implements TextWatcher {

	private RegisterNickNameActivity activity;

	private CharSequence text;
	private boolean isFirstChange = true;
	private int selectionStart;
	private int selectionEnd;

	NickNameTextWatcher(RegisterNickNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
		this.text = text;
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable editable) {
		selectionStart = activity.nickEdit.getSelectionStart();
		selectionEnd = activity.nickEdit.getSelectionEnd();
		Log.i("gongbiao1", "" + selectionStart);
		if (text.length() > 10) {
			// Deletes from one before the selection start to the selection end; with the cursor at
			// 12 after typing, this removes the range 11–12, which is the character just entered.
			editable.delete(selectionStart - 1, selectionEnd);
			int tempSelection = selectionStart;
			activity.nickEdit.setText(editable);
			activity.nickEdit.setSelection(tempSelection);
		}
	}

}
