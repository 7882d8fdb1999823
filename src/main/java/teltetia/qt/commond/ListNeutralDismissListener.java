/*
 * Handles the single-choice dialog's cancel button: a click only dismisses the dialog through
 * Dialogs.dismissListener and leaves selectedIndex as last set.
 */
package teltetia.qt.commond;

import android.app.Dialog;
import android.view.View;

final class ListNeutralDismissListener implements View.OnClickListener {
    private final Dialog dialog;

    ListNeutralDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialogs.dismissListener.onClick(dialog, 0);
    }
}
