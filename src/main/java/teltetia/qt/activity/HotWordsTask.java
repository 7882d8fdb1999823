/*
 * Loads the search screen's hot words in the background. doInBackground calls
 * ApiClient2.fetchHotWords off the UI thread. onPostExecute, back on the UI thread, either stores
 * the array in activity.hotWords and redraws hotWordsView, or shows a toast when the fetch
 * returned null.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.net.ApiClient2;

final class HotWordsTask extends AsyncTask<String, String, String[]>
{

    HotWordsTask(SearchActivity searchactivity)
    {
        super();
        activity = searchactivity;
    }

    @Override
    protected final String[] doInBackground(String... params)
    {
        return ApiClient2.fetchHotWords();
    }

    @Override
    protected final void onPostExecute(String as[])
    {
        if (as != null)
        {
            activity.hotWordsView.clearKeywords();
            // The array is stored on the activity so that HotWordFlingListener can refill the view
            // from the same words later.
            activity.hotWords = as;
            SearchActivity.fillHotWords(activity.hotWordsView, activity.hotWords);
            activity.hotWordsView.showKeywords();
        } else
        {
            Toast.makeText(activity.context, "\u65E0\u70ED\u95E8\u5173\u952E\u5B57", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected final void onPreExecute()
    {
    }

    final SearchActivity activity;
}
