package teltetia.qt.activity;

import android.view.View;

/**
 * Loads the next older page of group talks, 20 at a time.
 */
final class LoadMoreClickListener implements View.OnClickListener {
	final GroupTalkTureActivity activity;

	LoadMoreClickListener(GroupTalkTureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.pageIndex++;
		new LoadTalksTask(activity).execute(new String[] { String.valueOf(activity.pageIndex), "20" });
	}
}
