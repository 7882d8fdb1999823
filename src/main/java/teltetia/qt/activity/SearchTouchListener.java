/*
 * Forwards every touch on its view to the activity's gestureDetector and returns the detector's
 * result. That lets gesture callbacks such as flings fire, and the touch counts as consumed only
 * when the detector says so.
 */
package teltetia.qt.activity;

import android.view.MotionEvent;
import android.view.View;

final class SearchTouchListener
    implements android.view.View.OnTouchListener
{

    SearchTouchListener(SearchActivity searchactivity)
    {
        super();
        activity = searchactivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        return activity.gestureDetector.onTouchEvent(motionevent);
    }

    final SearchActivity activity;
}
