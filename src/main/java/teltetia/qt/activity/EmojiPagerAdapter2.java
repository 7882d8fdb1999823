/*
 * Serves the emoji keyboard pages from the activity's emojiPages list to a ViewPager.
 * instantiateItem adds the view at a position and returns that same view as the page key, which
 * lets isViewFromObject match by identity. destroyItem removes the view at that position again.
 */
package teltetia.qt.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class EmojiPagerAdapter2 extends PagerAdapter {
    final GroupTalkTure_Cus_Activity activity;

    EmojiPagerAdapter2(GroupTalkTure_Cus_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void destroyItem(View container, int position,
            Object object) {
        ((ViewPager) container).removeView((View) this.activity.emojiPages
                .get(position));
    }

    @Override
    public final int getCount() {
        return this.activity.emojiPages.size();
    }

    @Override
    public final Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) this.activity.emojiPages
                .get(position));
        return this.activity.emojiPages.get(position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
