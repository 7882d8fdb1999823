/*
 * Click listener that opens FansTabActivity from FriendActivity. The Intent carries no extras, and
 * FriendActivity is not finished.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class FansOpenAltClick implements View.OnClickListener {
    final FriendActivity activity;

    FansOpenAltClick(FriendActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity.context, FansTabActivity.class);
        activity.startActivity(intent);
    }
}
