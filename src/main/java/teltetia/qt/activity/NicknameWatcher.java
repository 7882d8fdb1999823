/*
 * TextWatcher on RegisterActivity that, before each edit, checks whether passwordEdit already
 * holds 30 characters and, if so, shows a toast saying the 30-character limit is reached.
 */
package teltetia.qt.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

final class NicknameWatcher implements TextWatcher {
    final RegisterActivity activity;

    NicknameWatcher(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

	@Override
	public final void afterTextChanged(Editable s) {

	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// beforeTextChanged sees the text before the edit, so any change made at exactly 30
		// characters, including a deletion, shows the toast.
		if(activity.passwordEdit.getText().length() ==30){
			Toast.makeText(activity.activity, "内容已满30字，不能再填入信息", 1000).show();
		}
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}
}
