package teltetia.qt.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Once the search box is emptied after a search, the whole phone book is listed again.
 */
final class SearchTextWatcher implements TextWatcher {
	final ChooseFriendsToShareActivity activity;

	SearchTextWatcher(ChooseFriendsToShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if ("".equals(editable.toString().trim()) && !"".equals(activity.mSearchText)) {
			activity.mSearchText = "";
			((ContactsQueryHandler) activity.mQueryHandler).startQuery();
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
