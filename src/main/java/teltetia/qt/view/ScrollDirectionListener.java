/*
 * Gesture listener for CustomScrollView that answers each scroll event by comparing its horizontal
 * and vertical distances.
 */
package teltetia.qt.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ScrollDirectionListener extends GestureDetector.SimpleOnGestureListener
{
  final CustomScrollView scrollView;

  ScrollDirectionListener(final CustomScrollView scrollView)
  {
    this.scrollView = scrollView;
  }

  // True only when the scroll is more vertical than horizontal.
  @Override
  public final boolean onScroll(final MotionEvent start, final MotionEvent current, final float distanceX, final float distanceY)
  {
    // Ties return false, so distances of 5 and 5 do not count as vertical.
    return Math.abs(distanceY) > Math.abs(distanceX);
  }
}
