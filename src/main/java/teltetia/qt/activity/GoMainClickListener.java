/*
 * Moves from the surfing screen to the main screen: it starts MainActivity and then finishes
 * SurfingMainActivity, so the surfing screen does not stay on the back stack.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class GoMainClickListener implements View.OnClickListener {
    final SurfingMainActivity activity;

    GoMainClickListener(SurfingMainActivity mainActivity) {
        super();
        activity = mainActivity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
