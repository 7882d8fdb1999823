/*
 * Toggles the emoji panel from its button, after first hiding the soft keyboard.
 */
package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.commond.CommonUtil;

final class EmojiToggleClickListener2 implements View.OnClickListener {
    final GroupTalkTure_Cus_Activity activity;

    EmojiToggleClickListener2(GroupTalkTure_Cus_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CommonUtil.hideKeyboard(this.activity.activity,
                this.activity.messageInput);
        // isPanelVisible is the toggle's only state. Hiding goes through hideBottomPanels, while
        // showing makes only emojiPanel visible. The camera and gallery listeners also clear this
        // flag when they close the panel.
        if (this.activity.isPanelVisible) {
            this.activity.isPanelVisible = false;
            GroupTalkTure_Cus_Activity.hideBottomPanels(this.activity);
            return;
        }
        this.activity.isPanelVisible = true;
        this.activity.emojiPanel.setVisibility(View.VISIBLE);
    }
}
