/*
 * Keeps the emoji keyboard in step with the pager. When a page is selected, it moves the focused
 * dot. For pages 1 to 4 it also builds a new SimpleAdapter from that page's image id array, sets
 * it on the page's grid and attaches the matching click listener. Those listeners reach the
 * activity through this object's activity field. The scroll callbacks only print the state or
 * position.
 */
package teltetia.qt.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import teltetia.qt.R;

final class EmojiPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * The screen whose dot views, id arrays and grids are read and replaced here.
     */
    final GroupTalkTure_Cus_Activity activity;

    EmojiPageChangeListener(GroupTalkTure_Cus_Activity activity) {
        this.activity = activity;
    }

    /**
     * Walks every dot: the one at page gets the focused drawable and all others get the plain one.
     * A page at or past dotViews.length leaves every dot plain.
     */
    private void updateIndicator(int page) {
    	for (int i = 0;; i++) {
    		if (i >= this.activity.dotViews.length)
    			return;
    		ImageView dotView = this.activity.dotViews[i];
    		if (i == page)
    			dotView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.kbd_indicator_focused));
    		else
    			dotView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.kbd_indicator));
    	}
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        System.out.println("页面滚动" + state);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
        System.out.println("换页了" + position);
    }

    @Override
    public final void onPageSelected(int position) {
        // Each selection rebuilds the adapter and listener, so returning to a page discards its
        // previous adapter. Page 0 only moves the indicator here, and values above 4 do nothing.
        switch (position) {
        case 0:
            updateIndicator(0);
            break;
        case 1:
            updateIndicator(1);
            // Page 1 shows emojiIds2. Its click listener pairs each one with emojiNames2 at the
            // same index.
            List images1 = new ArrayList();
            // Each map has the single key "image", and SimpleAdapter binds its Integer resource id
            // to ivKbdImage in kbd_item.
            for (int i = 0; i < this.activity.emojiIds2.length; i++) {
                HashMap image = new HashMap();
                image.put("image", Integer
                        .valueOf(this.activity.emojiIds2[i]));
                images1.add(image);
            }
            SimpleAdapter adapter1 = new SimpleAdapter(
                    this.activity.getApplicationContext(), images1,
                    R.layout.kbd_item, new String[] { "image" },
                    new int[] { R.id.ivKbdImage });
            // The listener is set after the adapter. It holds this page listener rather than the
            // activity, which is how it reads emojiIds2 and emojiNames2.
            this.activity.stickerGrid.setAdapter(adapter1);
            this.activity.stickerGrid
                    .setOnItemClickListener(new EmojiPage1ItemClickListener(
                            this));
            break;
        case 2:
            updateIndicator(2);
            // Page 2 shows emojiIds3, paired with emojiNames3 when tapped.
            List images2 = new ArrayList();
            // Uses the same map layout as page 1, with one entry per id in emojiIds3.
            for (int j = 0; j < this.activity.emojiIds3.length; j++) {
                HashMap image = new HashMap();
                image.put("image",
                        Integer.valueOf(this.activity.emojiIds3[j]));
                images2.add(image);
            }
            SimpleAdapter adapter2 = new SimpleAdapter(
                    this.activity.getApplicationContext(), images2,
                    R.layout.kbd_item, new String[] { "image" },
                    new int[] { R.id.ivKbdImage });
            // gifGrid gets page 2's adapter, and its last id becomes the delete cell through
            // EmojiPage2ItemClickListener.
            this.activity.gifGrid.setAdapter(adapter2);
            this.activity.gifGrid
                    .setOnItemClickListener(new EmojiPage2ItemClickListener(
                            this));
            break;
        case 3:
            updateIndicator(3);
            // Page 3 shows emojiIds4, paired with emojiNames4 when tapped.
            List images3 = new ArrayList();
            for (int k = 0; k < this.activity.emojiIds4.length; k++) {
                HashMap image = new HashMap();
                image.put("image",
                        Integer.valueOf(this.activity.emojiIds4[k]));
                images3.add(image);
            }
            SimpleAdapter adapter3 = new SimpleAdapter(
                    this.activity.getApplicationContext(), images3,
                    R.layout.kbd_item, new String[] { "image" },
                    new int[] { R.id.ivKbdImage });
            // The last cell of bigEmojiGrid becomes the delete cell through
            // EmojiPage3ItemClickListener.
            this.activity.bigEmojiGrid.setAdapter(adapter3);
            this.activity.bigEmojiGrid
                    .setOnItemClickListener(new EmojiPage3ItemClickListener(
                            this));
            break;
        case 4:
            updateIndicator(4);
            // Page 4 shows emojiIds5 and uses EmojiGridClickListener2 instead of the per-page
            // emoji listeners.
            List images4 = new ArrayList();
            for (int m = 0; m < this.activity.emojiIds5.length; m++) {
                HashMap image = new HashMap();
                image.put("image",
                        Integer.valueOf(this.activity.emojiIds5[m]));
                images4.add(image);
            }
            SimpleAdapter adapter4 = new SimpleAdapter(
                    this.activity.getApplicationContext(), images4,
                    R.layout.kbd_item, new String[] { "image" },
                    new int[] { R.id.ivKbdImage });
            // animGrid gets the emojiIds5 adapter, and taps go to EmojiGridClickListener2, which
            // also receives this page listener.
            this.activity.animGrid.setAdapter(adapter4);
            this.activity.animGrid
                    .setOnItemClickListener(new EmojiGridClickListener2(this));
            break;
        default:
            break;
        }
    }

}
