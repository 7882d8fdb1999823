/*
 * Opens RemoveShieldActivity from the shield list; ShieldActivity is not finished, so the user
 * comes back to the list after leaving that screen.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

/**
 * 打开解除屏蔽页面
 */
final class GoRemoveShieldListener implements View.OnClickListener {
    final ShieldActivity activity;

    GoRemoveShieldListener(ShieldActivity shieldActivity) {
        super();
        activity = shieldActivity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity.context, RemoveShieldActivity.class);
        activity.startActivity(intent);
    }
}
