package teltetia.qt.activity;

import android.view.View;

final class LoadMoreListener implements View.OnClickListener {
    final TalkTureActivity activity;

    LoadMoreListener(TalkTureActivity talkTureActivity) {
        super();
        activity = talkTureActivity;
    }

    public final void onClick(View view) {
        // The page number is increased before the task starts, so the first click after page 1
        // asks for page 2; the fixed "20" goes along as the second argument.
        activity.pageNumber++;
        (new LoadHistoryTask(activity)).execute(new String[] {
                String.valueOf(activity.pageNumber), "20"
        });
    }
}
