package teltetia.qt.activity;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Stores the four notice categories in the "information" preferences, where the push receiver
 * reads them, and closes the screen.
 */
final class SaveInfoClickListener implements View.OnClickListener {

	private final ChooseInformationActivity activity;

	SaveInfoClickListener(ChooseInformationActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		SharedPreferences.Editor editor = activity.preference.edit();
		editor.putString("isJobs", activity.isJobs);
		editor.putString("isStatus", activity.isStatus);
		editor.putString("isFav", activity.isFav);
		editor.putString("isMessage", activity.isMessage);
		editor.commit();
		activity.finish();
	}
}
