/*
 * Serves the activity's gridPages list to the ViewPager. Each page object is the page's view
 * itself, so instantiateItem adds it to the container and destroyItem removes it. isViewFromObject
 * then only has to compare identity.
 */
package teltetia.qt.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class ViewPagerAdapter extends PagerAdapter {
	final TalkTureActivity activity;

	ViewPagerAdapter(TalkTureActivity tal) {
		this.activity = tal;
	}

	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) this.activity.gridPages.get(position));
	}

	/**
	 * The page count follows gridPages, so the list must be filled before the pager asks for
	 * pages.
	 */
	public final int getCount() {
		return this.activity.gridPages.size();
	}

	public final Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) this.activity.gridPages.get(position));
		return this.activity.gridPages.get(position);
	}

	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
