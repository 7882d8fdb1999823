/*
 * Reacts to page changes of the emoji pager by moving the highlighted page dot and, for pages 1 to
 * 4, filling that page's grid with images. Page N from 1 to 4 uses the activity's emojiIds(N+1)
 * array, emojiGrid(N+1) and one of four click listeners. Each listener gets this object so it can
 * reach the same activity. Page 0 only moves the dot, and its grid is not touched here. A page's
 * grid is rebuilt with a new adapter and listener every time that page is selected, including on
 * returning to it.
 */
package teltetia.qt.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import teltetia.qt.R;

final class EmojiPageListener implements ViewPager.OnPageChangeListener {
	
    /**
     * Holds all state this listener and its four click listeners read: dots, id and name arrays,
     * grids and inputEdit.
     */
    final GroupTalkTureActivity activity;

    EmojiPageListener(GroupTalkTureActivity activity1) {
        activity = activity1;
    }

    /**
     * Sets dot j to the selected drawable and every other dot in micIcons to the normal one. A j
     * outside the array leaves all dots normal.
     */
    private void highlightIndicator(int j) {
        for (int i = 0; i < activity.micIcons.length; i++) {
            ImageView imageview = activity.micIcons[i];
            if (i == j)
                imageview.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_dot_selected));
            else
                imageview.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_dot_normal));
        }

    }

    /**
     * Only prints the scroll state and makes no UI change.
     */
    public final void onPageScrollStateChanged(int i) {
        System.out.println((new StringBuilder("页面滚动")).append(i).toString());
    }

    /**
     * Prints only the page index and ignores the offset values; ViewPager calls this repeatedly
     * while a drag is in progress.
     */
    public final void onPageScrolled(int i, float f, int j) {
        System.out.println((new StringBuilder("换页了")).append(i).toString());
    }

    /**
     * Positions other than 0 to 4 match no case and change nothing.
     */
    public final void onPageSelected(int i) {
        switch (i) {
        case 0:
            highlightIndicator(0);
            break;

        case 1:
            highlightIndicator(1);
            // Each map holds one drawable id under "image". The adapter's from and to arrays bind
            // that key to R.id.imageview in emoji_grid_item, so grid position i shows
            // emojiIds2[i].
            ArrayList mylist2 = new ArrayList();
            for (int i2 = 0; i2 < activity.emojiIds2.length; i2++) {
                HashMap map2 = new HashMap();
                map2.put("image", Integer.valueOf(activity.emojiIds2[i2]));
                mylist2.add(map2);
            }

            SimpleAdapter sim_adapter2 = new SimpleAdapter(activity.getApplicationContext(), mylist2, R.layout.emoji_grid_item, new String[] {
                "image"
            }, new int[] {
                R.id.imageview
            });
            activity.emojiGrid2.setAdapter(sim_adapter2);
            // The listener reads emojiIds2 and emojiNames2 at the same position, so both arrays
            // must stay parallel to the adapter built above.
            activity.emojiGrid2.setOnItemClickListener(new FirstEmojiClickListener(this));
            break;

        // Cases 2 to 4 repeat case 1 with the next array, grid and listener. A new page needs all
        // three added in step.
        case 2:
            highlightIndicator(2);
            ArrayList mylist3 = new ArrayList();
            for (int i3 = 0; i3 < activity.emojiIds3.length; i3++) {
                HashMap map3 = new HashMap();
                map3.put("image", Integer.valueOf(activity.emojiIds3[i3]));
                mylist3.add(map3);
            }

            SimpleAdapter sim_adapter3 = new SimpleAdapter(activity.getApplicationContext(), mylist3, R.layout.emoji_grid_item, new String[] {
                "image"
            }, new int[] {
                R.id.imageview
            });
            activity.emojiGrid3.setAdapter(sim_adapter3);
            activity.emojiGrid3.setOnItemClickListener(new SecondEmojiClickListener(this));
            break;

        case 3:
            highlightIndicator(3);
            ArrayList mylist4 = new ArrayList();
            for (int i4 = 0; i4 < activity.emojiIds4.length; i4++) {
                HashMap map4 = new HashMap();
                map4.put("image", Integer.valueOf(activity.emojiIds4[i4]));
                mylist4.add(map4);
            }

            SimpleAdapter sim_adapter4 = new SimpleAdapter(activity.getApplicationContext(), mylist4, R.layout.emoji_grid_item, new String[] {
                "image"
            }, new int[] {
                R.id.imageview
            });
            activity.emojiGrid4.setAdapter(sim_adapter4);
            activity.emojiGrid4.setOnItemClickListener(new ThirdEmojiClickListener(this));
            break;

        case 4:
            highlightIndicator(4);
            ArrayList mylist5 = new ArrayList();
            for (int i5 = 0; i5 < activity.emojiIds5.length; i5++) {
                HashMap map5 = new HashMap();
                map5.put("image", Integer.valueOf(activity.emojiIds5[i5]));
                mylist5.add(map5);
            }

            SimpleAdapter sim_adapter5 = new SimpleAdapter(activity.getApplicationContext(), mylist5, R.layout.emoji_grid_item, new String[] {
                "image"
            }, new int[] {
                R.id.imageview
            });
            activity.emojiGrid5.setAdapter(sim_adapter5);
            activity.emojiGrid5.setOnItemClickListener(new FourthEmojiClickListener(this));
            break;
        }
    }
}
