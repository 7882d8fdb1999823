package teltetia.qt.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

/**
 * The button on the guide's last page. In help mode it only closes the guide; on a first run it
 * marks the guide as seen ("fanTimes" = "1") and opens the logged-out landing (named by class
 * name, so that the guide does not wait on that screen's classes).
 */
final class StartButtonClickListener implements View.OnClickListener {
	private final FristFanActivity$MyPagerAdapter adapter;

	StartButtonClickListener(FristFanActivity$MyPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		FristFanActivity activity = adapter.activity;
		if (!activity.isHelpMode) {
			SharedPreferences.Editor editor = activity.preferences.edit();
			editor.putString("fanTimes", "1");
			editor.commit();
			activity.startActivity(new Intent(activity.activity, NoLoginActivity.class));
		}
		activity.finish();
	}
}
