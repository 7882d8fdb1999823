package teltetia.qt.activity;

import android.content.Context;
import android.widget.TabHost;

/**
 * Keeps the shown tab in "information"/"turntab"; the syncs ask for it to know whether the home
 * list is in front.
 */
final class MainTabChangeListener implements TabHost.OnTabChangeListener {
	final MainActivity activity;

	MainTabChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTabChanged(String tabId) {
		activity.getSharedPreferences("information", Context.MODE_PRIVATE).edit()
				.putInt("turntab", activity.tabHost.getCurrentTab()).commit();
	}
}
