/*
 * Watches the search box. Whenever its trimmed text ends up empty, it clears the townsmen, drops
 * the keyword, resets paging and reloads with "1", undoing a previous search. Only
 * afterTextChanged acts.
 */
package teltetia.qt.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher2 implements TextWatcher {
    final FriendActivity activity;

    SearchTextWatcher2(FriendActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
        // Whitespace-only text also counts as empty, so leaving "  " in the box triggers the
        // reload on each such edit.
        if ("".equals(this.activity.searchInput.getText().toString().trim())) {
            FriendActivity.clearTownsmen(this.activity);
            this.activity.keyword = "";
            FriendActivity.resetPage(this.activity);
            this.activity.loadTownsmen("1");
        }
    }

    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
