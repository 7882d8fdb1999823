package teltetia.qt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageView extends ImageView
{
	public MyImageView(Context context)
	{
		super(context);
	}

	public MyImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
