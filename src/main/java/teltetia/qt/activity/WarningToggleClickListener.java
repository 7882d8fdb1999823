package teltetia.qt.activity;

import android.media.MediaPlayer;
import android.view.View;

import teltetia.qt.R;

/**
 * 启用提示音：plays the notice sound once, then toggles the checkbox and mirrors its new state
 * into mp3Flag as "1" or "0".
 */
final class WarningToggleClickListener implements View.OnClickListener {

	private final WarningActivity activity;

	WarningToggleClickListener(WarningActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// Only one preview plays at a time.
		if (activity.player != null) {
			activity.player.release();
		}
		activity.player = MediaPlayer.create(activity.context, R.raw.mengmeida);
		if (activity.player != null) {
			activity.player.start();
		}

		activity.mp3Check.toggle();
		if (activity.mp3Check.isChecked()) {
			activity.mp3Flag = "1";
		} else {
			activity.mp3Flag = "0";
		}
	}
}
