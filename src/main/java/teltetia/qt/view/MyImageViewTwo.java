package teltetia.qt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageViewTwo extends ImageView
{
	public MyImageViewTwo(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
