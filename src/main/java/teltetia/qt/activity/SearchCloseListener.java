/*
 * A click handler that closes the search screen by finishing SearchActivity, whichever view was
 * clicked.
 */
package teltetia.qt.activity;

import android.view.View;

final class SearchCloseListener
    implements android.view.View.OnClickListener
{

    SearchCloseListener(SearchActivity searchactivity)
    {
        super();
        activity = searchactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    final SearchActivity activity;
}
