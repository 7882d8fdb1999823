/*
 * Handles the single-choice dialog's OK button when no listener is given: a click only dismisses
 * the dialog through Dialogs.dismissListener.
 */
package teltetia.qt.commond;

import android.app.Dialog;
import android.view.View;

final class DismissButtonListener implements View.OnClickListener {
    private final Dialog dialog;

    DismissButtonListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialogs.dismissListener.onClick(dialog, 0);
    }
}
