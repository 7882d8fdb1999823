/*
 * A gesture listener for the search screen that watches flings. On a long enough rightward swipe,
 * it clears hotWordsView and refills it from the activity's stored hotWords array.
 */
package teltetia.qt.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class HotWordFlingListener extends GestureDetector.SimpleOnGestureListener
{

    private HotWordFlingListener(SearchActivity searchactivity)
    {
        super();
        activity = searchactivity;
    }

    HotWordFlingListener(SearchActivity searchactivity, byte byte0)
    {
        this(searchactivity);
    }

    @Override
    public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
    {
        // a swipe to the right reshuffles the hot words
        if (motionevent.getX() - motionevent1.getX() <= -180F)
        {
            // Runs only when the fling ends at least 180 pixels right of where it began. For
            // example, start x 100 and end x 300 give -200, which passes. Shorter or leftward
            // swipes change nothing.
            activity.hotWordsView.clearKeywords();
            SearchActivity.fillHotWords(activity.hotWordsView, activity.hotWords);
            activity.hotWordsView.showKeywords();
        }
        // Returning false leaves the fling unconsumed.
        return false;
    }

    final SearchActivity activity;
}
