/*
 * Handles a click on the about screen by starting FristFanActivity from the about activity's
 * stored context, with the boolean extra "help" set to true in its bundle.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

// 进入帮助页面
final class AboutHelpClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutHelpClickListener(AboutActivity aboutActivity) {
        activity = aboutActivity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity.context, FristFanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("help", true);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
