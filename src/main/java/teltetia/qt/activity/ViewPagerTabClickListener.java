package teltetia.qt.activity;

import android.view.View;

/**
 * A page dot of the guide: shows the page it stands for.
 */
final class ViewPagerTabClickListener implements View.OnClickListener {
	private final FristFanActivity activity;
	private final int index;

	ViewPagerTabClickListener(FristFanActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public final void onClick(View view) {
		activity.currentPage = index;
		activity.viewPager.setCurrentItem(index);
	}
}
