package teltetia.qt.view;

import android.content.Context;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SlidingMenu extends RelativeLayout
{
	MenuOpenListener openListener;
	MenuPanelListener panelListener;

	public SlidingMenu(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public static class SavedState extends View.BaseSavedState
	{
		SavedState(Parcel in)
		{
			super(in);
		}
	}
}
