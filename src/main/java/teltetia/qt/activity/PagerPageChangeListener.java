package teltetia.qt.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import teltetia.qt.R;

/**
 * Reacts to page changes in the emoji ViewPager. Each selected page updates the dot indicators.
 * Pages 1 to 4 also rebuild their grid from scratch: a SimpleAdapter over that page's image array,
 * plus a page-specific click listener that reaches the activity through this object. Page 0 only
 * moves the dot, and any other index changes nothing. The scroll callbacks only print progress.
 */
final class PagerPageChangeListener implements ViewPager.OnPageChangeListener {
	final TalkTureActivity activity;

	PagerPageChangeListener(TalkTureActivity tal) {
		this.activity = tal;
	}

	/**
	 * Each dot gets the selected drawable only when its index equals pageIndex. An index outside
	 * the dot array leaves every dot in the normal state.
	 */
	private void updateIndicators(int pageIndex) {
		for (int i = 0; i < this.activity.dotImages.length; i++) {
			ImageView splashView = this.activity.dotImages[i];
			if (i == pageIndex) {
				splashView.setImageDrawable(this.activity.getResources()
						.getDrawable(R.drawable.page_dot_selected));
			} else {
				splashView.setImageDrawable(this.activity.getResources()
						.getDrawable(R.drawable.page_dot_normal));
			}
		}
	}

	public final void onPageScrollStateChanged(int state) {
		System.out.println("页面滚动" + state);
	}

	public final void onPageScrolled(int position, float offset,
			int offsetPixels) {
		System.out.println("换页了" + position);
	}

	public final void onPageSelected(int selectedPageIndex) {
		switch (selectedPageIndex) {
		// Case order does not matter in a Java switch. An index outside 0 to 4 returns without
		// touching the dots or grids.
		default:
			return;
		case 0:
			updateIndicators(0);
			return;
		case 1:
			updateIndicators(1);
			// The loop has no condition and leaves only through the return once every image is
			// added, so control never falls into the next case. Each item maps the key "image" to
			// a drawable id that the adapter binds to R.id.imageview.
			List groupList1 = new ArrayList();
			for (int i = 0;; i++) {
				if (i >= this.activity.faceImages.length) {
					SimpleAdapter simpleAdapter = new SimpleAdapter(
							this.activity.getApplicationContext(), groupList1,
							R.layout.emoji_grid_item, new String[] { "image" },
							new int[] { R.id.imageview });
					// The grid is rebuilt on every visit to page 1, so its adapter and listener
					// are replaced each time.
					this.activity.faceGrid2.setAdapter(simpleAdapter);
					this.activity.faceGrid2
							.setOnItemClickListener(new EmojiPageOneClickListener(
									this));
					return;
				}
				Map imageItem = new HashMap();
				imageItem.put("image",
						Integer.valueOf(this.activity.faceImages[i]));
				groupList1.add(imageItem);
			}
		// Page 2 fills faceGrid3 from stickerImages.
		case 2:
			updateIndicators(2);
			List groupList2 = new ArrayList();
			for (int j = 0;; j++) {
				if (j >= this.activity.stickerImages.length) {
					SimpleAdapter simpleAdapter = new SimpleAdapter(
							this.activity.getApplicationContext(), groupList2,
							R.layout.emoji_grid_item, new String[] { "image" },
							new int[] { R.id.imageview });
					this.activity.faceGrid3.setAdapter(simpleAdapter);
					this.activity.faceGrid3
							.setOnItemClickListener(new EmojiPageTwoClickListener(
									this));
					return;
				}
				Map imageItem = new HashMap();
				imageItem.put("image",
						Integer.valueOf(this.activity.stickerImages[j]));
				groupList2.add(imageItem);
			}
		// Page 3 fills faceGrid4 from giftImages.
		case 3:
			updateIndicators(3);
			List groupList3 = new ArrayList();
			for (int k = 0;; k++) {
				if (k >= this.activity.giftImages.length) {
					SimpleAdapter simpleAdapter = new SimpleAdapter(
							this.activity.getApplicationContext(), groupList3,
							R.layout.emoji_grid_item, new String[] { "image" },
							new int[] { R.id.imageview });
					this.activity.faceGrid4.setAdapter(simpleAdapter);
					this.activity.faceGrid4
							.setOnItemClickListener(new EmojiPageThreeClickListener(
									this));
					return;
				}
				Map imageItem = new HashMap();
				imageItem.put("image",
						Integer.valueOf(this.activity.giftImages[k]));
				groupList3.add(imageItem);
			}
		// Page 4 fills faceGrid5 from extraImages.
		case 4:
			updateIndicators(4);
			List groupList4 = new ArrayList();
			for (int m = 0;; m++) {
				if (m >= this.activity.extraImages.length) {
					SimpleAdapter simpleAdapter = new SimpleAdapter(
							this.activity.getApplicationContext(), groupList4,
							R.layout.emoji_grid_item, new String[] { "image" },
							new int[] { R.id.imageview });
					this.activity.faceGrid5.setAdapter(simpleAdapter);
					this.activity.faceGrid5
							.setOnItemClickListener(new EmojiPageFourClickListener(
									this));
					return;
				}
				Map imageItem = new HashMap();
				imageItem.put("image",
						Integer.valueOf(this.activity.extraImages[m]));
				groupList4.add(imageItem);
			}
		}
	}
}
