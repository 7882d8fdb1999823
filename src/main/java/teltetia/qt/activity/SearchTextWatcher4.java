/*
 * Keeps the search screen in step with the search field. Non-blank text shows the search button.
 * Blank text hides the button, clears jobsList, resets paging, refreshes the adapter, and brings
 * back the hot-word view in place of the results list.
 */
package teltetia.qt.activity;

import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher4
    implements TextWatcher
{

    SearchTextWatcher4(SearchActivity searchactivity)
    {
        super();
        activity = searchactivity;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        String s = "";
        try
        {
            // Only the length of s decides the branch, and replacing spaces cannot make non-blank
            // text empty. Any exception leaves s empty, which takes the reset branch. The second
            // test always holds when the first fails, so every blank input resets.
            s = activity.searchEdit.getText().toString().trim().replace(" ", "%20");
        }
        catch (Exception exception)
        {
        }
        if (s.length() > 0)
        {
            activity.searchButton.setVisibility(View.VISIBLE);
        } else
        if (s.length() == 0)
        {
            activity.searchButton.setVisibility(View.GONE);
            activity.jobsList.clear();
            activity.resetSearch();
            activity.adapter.notifyDataSetChanged();
            activity.hotWordsView.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    final SearchActivity activity;
}
