/*
 * Supplies the guide pages to the ViewPager from a list shared with FristFanActivity. It adds a
 * page view to the container when instantiated and removes it when destroyed. The key object for
 * each position is the page view itself. When the fifth page is built, it finds the start button
 * in the container, stores it on the activity and gives it a click listener.
 */
package teltetia.qt.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import java.util.List;
import teltetia.qt.R;

// ViewPager 适配器
public class FristFanActivity$MyPagerAdapter extends PagerAdapter {
	
	final FristFanActivity activity;

	public List<View> views;

	public FristFanActivity$MyPagerAdapter(FristFanActivity activity,List views) {
		this.activity = activity;
		this.views = views;
	}

	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	public void finishUpdate(View container) {
	}

	public int getCount() {
		return views.size();
	}

	/**
	 * Only positions 0..4 are added to the container. A larger position still returns a view, at
	 * position % 5: position 7 returns views.get(2) without adding it.
	 */
	public Object instantiateItem(View container, int position) {
		// list size 5
		if (position < 5) {
			((ViewPager) container).addView(views.get(position % 5), 0);

			// 初始化按钮
			if (position == 4) {
				// findViewById searches the whole pager container, so the button is found only
				// because the fifth page was added just above.
				activity.skipButton = (Button) container.findViewById(R.id.frist_a_btn);
				activity.skipButton.setOnClickListener(new StartButtonClickListener(this));
			}
		}
		return views.get(position % 5);
	}

	public boolean isViewFromObject(View arg0, Object arg1) {
		// Identity comparison works because instantiateItem returns the page view itself as the
		// key.
		return arg0 == arg1;
	}

	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	public Parcelable saveState() {
		// No state is saved, and restoreState ignores whatever it is given.
		return null;
	}

	public void setPrimaryItem(View container, int position, Object object) {
	}

	public void startUpdate(View container) {
	}
}
