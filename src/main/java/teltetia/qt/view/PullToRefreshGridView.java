package teltetia.qt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 * PullToRefreshListView with a grid under its header.
 */
public class PullToRefreshGridView extends PullToRefreshListView
{
	public PullToRefreshGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	AbsListView createRefreshableView(Context context, AttributeSet attrs)
	{
		return new GridView(context, attrs);
	}

	public final View getRefreshableView()
	{
		return e();
	}

	public final void setOnRefreshListener(RefreshListener listener)
	{
		a(listener);
	}
}
