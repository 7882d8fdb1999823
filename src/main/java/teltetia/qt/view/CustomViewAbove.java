package teltetia.qt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The sliding menu's content view; MenuStateAdapter reports to scrollListener whether it has
 * settled.
 */
public class CustomViewAbove extends FrameLayout
{
	public interface ScrollSettledListener
	{
		public void setScrollSettled(boolean settled);
	}

	ScrollSettledListener scrollListener;

	public CustomViewAbove(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
