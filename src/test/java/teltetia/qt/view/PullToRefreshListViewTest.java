package teltetia.qt.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

	private PullToRefreshListView refreshList;
	private View header;
	private int refreshes;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		refreshList = new PullToRefreshListView(activity, null);
		activity.setContentView(refreshList);
		shadowOf(Looper.getMainLooper()).idle();
		header = refreshList.getChildAt(0);
		refreshList.a(new RefreshListener() {
			@Override
			public void onRefresh() {
				refreshes++;
			}
		});
	}

	private void pull(int distance) {
		long t = SystemClock.uptimeMillis();
		int[] ys = {10, 40, 10 + distance / 2, 10 + distance};
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
		for (int i = 0; i < ys.length; i++)
			refreshList.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 50, ys[i], 0));
		refreshList.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 10 + distance, 0));
	}

	@Test
	public void pullPastHeaderRefreshesOnceUntilCompleteHidesHeader() {
		pull(1000);
		assertEquals(1, refreshes);
		assertEquals(View.VISIBLE, header.getVisibility());
		pull(1000);
		assertEquals(1, refreshes);

		refreshList.onRefreshComplete();
		assertEquals(View.GONE, header.getVisibility());
		pull(1000);
		assertEquals(2, refreshes);
	}

	@Test
	public void shortPullHidesHeaderWithoutRefresh() {
		pull(50);
		assertEquals(0, refreshes);
		assertEquals(View.GONE, header.getVisibility());
	}
}
