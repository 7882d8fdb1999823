package teltetia.qt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Takes over a touch only for vertical scrolls, so horizontal swipes stay with its children.
 */
public class CustomScrollView extends ScrollView
{
	private final GestureDetector gestureDetector;

	public CustomScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new ScrollDirectionListener(this));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		return super.onInterceptTouchEvent(event) && gestureDetector.onTouchEvent(event);
	}
}
