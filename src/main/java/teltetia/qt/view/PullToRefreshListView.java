package teltetia.qt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * A RefreshHeaderView over a list. Pulling the list down from its top shows the header; releasing
 * it past the header's height calls the RefreshListener, and onRefreshComplete hides the header.
 */
public class PullToRefreshListView extends LinearLayout
{
	private final RefreshHeaderView header;
	private final AbsListView refreshableView;
	private final int touchSlop;
	private final int headerHeight;
	private RefreshListener listener;
	private float startY;
	private boolean pulledPast;
	private boolean refreshing;

	public PullToRefreshListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		header = new RefreshHeaderView(context, 1, "松开刷新...", "下拉刷新...", "正在刷新...");
		header.reset();
		header.measure(0, 0);
		headerHeight = header.getMeasuredHeight();
		header.setVisibility(GONE);
		addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The list takes the attributes written for this view (divider, numColumns...), not its id.
		refreshableView = createRefreshableView(context, attrs);
		refreshableView.setId(NO_ID);
		addView(refreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	AbsListView createRefreshableView(Context context, AttributeSet attrs)
	{
		return new ListView(context, attrs);
	}

	public final View e()
	{
		return refreshableView;
	}

	public final void a(RefreshListener listener)
	{
		this.listener = listener;
	}

	public final void onRefreshComplete()
	{
		refreshing = false;
		header.reset();
		header.setVisibility(GONE);
	}

	private boolean isAtTop()
	{
		return refreshableView.getChildCount() == 0 || (refreshableView.getFirstVisiblePosition() == 0
				&& refreshableView.getChildAt(0).getTop() >= refreshableView.getPaddingTop());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		if (refreshing)
			return false;
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			startY = event.getY();
		return event.getAction() == MotionEvent.ACTION_MOVE && event.getY() - startY > touchSlop && isAtTop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (refreshing)
			return false;
		// Half the finger's way moves the header, which starts hidden above.
		int offset = (int)((event.getY() - startY) / 2) - headerHeight;
		switch (event.getAction())
		{
		case MotionEvent.ACTION_MOVE:
			header.setVisibility(VISIBLE);
			header.setPadding(0, Math.max(offset, -headerHeight), 0, 0);
			if (pulledPast != offset > 0)
			{
				pulledPast = offset > 0;
				if (pulledPast)
					header.showReleaseState();
				else
					header.showPullState();
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			header.setPadding(0, 0, 0, 0);
			boolean released = pulledPast && listener != null;
			pulledPast = false;
			if (released)
			{
				refreshing = true;
				header.showLoadingState();
				listener.onRefresh();
			}
			else
				onRefreshComplete();
			return true;
		default:
			return true;
		}
	}
}
