/*
 * Swaps the emoji panel for the more panel on click and leaves isPanelVisible unchanged.
 */
package teltetia.qt.activity;

import android.view.View;

final class ShowPanelClickListener implements View.OnClickListener {
    final GroupTalkTure_Cus_Activity activity;

    ShowPanelClickListener(GroupTalkTure_Cus_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.emojiPanel.setVisibility(View.GONE);
        this.activity.morePanel.setVisibility(View.VISIBLE);
    }
}
