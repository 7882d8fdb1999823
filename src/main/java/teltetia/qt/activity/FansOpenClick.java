/*
 * Opens FansTabActivity when the bound view is tapped, using FriendActivity's context as the
 * source and FriendActivity itself to start it. The current screen stays open beneath.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class FansOpenClick implements View.OnClickListener {
        final FriendActivity activity;

        FansOpenClick(FriendActivity activity) {
            this.activity = activity;
        }

        public final void onClick(View view) {
            Intent intent = new Intent(this.activity.context, FansTabActivity.class);
            this.activity.startActivity(intent);
        }
    }
