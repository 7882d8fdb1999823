/*
 * Keeps the five page indicators of the guide in step with the pager. When a page is selected,
 * exactly one indicator gets the selected background and the other four get the normal one. For
 * pages 0 to 3 it also sends an analytics event and logs it; page 4 only moves the highlight. It
 * writes straight into the indicator fields of the owning FristFanActivity, so those views must be
 * looked up in onCreate before any page can be selected.
 */
package teltetia.qt.activity;

import android.support.v4.view.ViewPager;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import teltetia.qt.R;

// ViewPager 切换
public class FristFanActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

	/**
	 * Owning activity. Its package-visible indicator fields and its activity reference are read
	 * directly, so they must be non-null by the time a page is selected.
	 */
	final FristFanActivity activity;
	
	public FristFanActivity$MyOnPageChangeListener(FristFanActivity activity){
		this.activity = activity;
	}

	/**
	 * arg0 is the newly selected 0-based page index, and each case highlights the indicator
	 * numbered index + 1. For example, page 2 selects indicator3 and resets indicators 1, 2, 4 and
	 * 5. Any index outside 0..4 falls to default and changes nothing.
	 */
	public void onPageSelected(int arg0) {
		switch (arg0) {
		case 0:
			// The event name is a fixed prefix plus a per-page suffix. Page 0 uses the same name
			// that FristFanActivity.onCreate sends when the guide first opens.
			MobclickAgent.onEvent(activity.activity, "YM_Event_ "+"FristFanA");
			Log.i("zhongshanqun", "umeng: YM_Event_ "+"FristFanA");
			activity.indicator1.setBackgroundResource(R.drawable.guideindicator_select);
			activity.indicator2.setBackgroundResource(R.drawable.guideindicator_normal);
			activity.indicator3.setBackgroundResource(R.drawable.guideindicator_normal);
			activity.indicator4.setBackgroundResource(R.drawable.guideindicator_normal);
			activity.indicator5.setBackgroundResource(R.drawable.guideindicator_normal);
			break;
		case 1:
			MobclickAgent.onEvent(activity.activity, "YM_Event_ "+"FristFanB");
			Log.i("zhongshanqun", "umeng: YM_Event_ "+"FristFanB");
			activity.indicator1.setBackgroundResource(R.drawable.guideindicator_normal);
			activity.indicator2.setBackgroundResource(R.drawable.guideindicator_select);
			activity.indicator3.setBackgroundResource(R.drawable.guideindicator_normal);
			activity.indicator4.setBackgroundResource(R.drawable.guideindicator_normal);
			activity.indicator5.setBackgroundResource(R.drawable.guideindicator_normal);
			break;
		case 2:
			MobclickAgent.onEvent(activity.activity, "YM_Event_ "+"FristFanC");
			Log.i("zhongshanqun", "umeng: YM_Event_ "+"FristFanC");
			activity.indicator1.setBackgroundResource(R.drawable.guideindicator_normal);
			activity.indicator2.setBackgroundResource(R.drawable.guideindicator_normal);
			activity.indicator3.setBackgroundResource(R.drawable.guideindicator_select);
			activity.indicator4.setBackgroundResource(R.drawable.guideindicator_normal);
			activity.indicator5.setBackgroundResource(R.drawable.guideindicator_normal);
			break;
		case 3:
			MobclickAgent.onEvent(activity.activity, "YM_Event_ "+"FristFanD");
			Log.i("zhongshanqun", "umeng: YM_Event_ "+"FristFanD");
			activity.indicator1.setBackgroundResource(R.drawable.guideindicator_normal);
			activity.indicator2.setBackgroundResource(R.drawable.guideindicator_normal);
			activity.indicator3.setBackgroundResource(R.drawable.guideindicator_normal);
			activity.indicator4.setBackgroundResource(R.drawable.guideindicator_select);
			activity.indicator5.setBackgroundResource(R.drawable.guideindicator_normal);
			break;
		// The last page sends no analytics event or log line; only the indicators change.
		case 4:
			activity.indicator1.setBackgroundResource(R.drawable.guideindicator_normal);
			activity.indicator2.setBackgroundResource(R.drawable.guideindicator_normal);
			activity.indicator3.setBackgroundResource(R.drawable.guideindicator_normal);
			activity.indicator4.setBackgroundResource(R.drawable.guideindicator_normal);
			activity.indicator5.setBackgroundResource(R.drawable.guideindicator_select);
			break;

		default:
			break;
		}
	}

	/**
	 * Scroll offsets and scroll-state changes are ignored; only a completed selection updates the
	 * indicators.
	 */
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	public void onPageScrollStateChanged(int arg0) {
	}
}
