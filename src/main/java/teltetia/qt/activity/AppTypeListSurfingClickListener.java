/*
 * Opens the surfing channel by starting SurfingMainActivity from the app list screen's context,
 * with no extras; the app list activity stays on the back stack.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

// 进入上网频道
final class AppTypeListSurfingClickListener implements View.OnClickListener {
    final AppTypeListActivity activity;

    AppTypeListSurfingClickListener(AppTypeListActivity appTypeListActivity) {
        activity = appTypeListActivity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity.context, SurfingMainActivity.class);
        activity.startActivity(intent);
    }
}
