package teltetia.qt.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages the emoji grids the group chat built in onCreate; each grid is its own key object.
 */
final class EmojiPagerAdapter extends PagerAdapter {
	final GroupTalkTureActivity activity;

	EmojiPagerAdapter(GroupTalkTureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(activity.emojiPages.get(position));
	}

	@Override
	public int getCount() {
		return activity.emojiPages.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(activity.emojiPages.get(position));
		return activity.emojiPages.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
