/*
 * Handles the two-button dialog's OK button when no okListener is given: a click only dismisses
 * its dialog through Dialogs.dismissListener.
 */
package teltetia.qt.commond;

import android.app.Dialog;
import android.view.View;

final class DualDismissButtonListener implements View.OnClickListener {
    private final Dialog dialog;

    DualDismissButtonListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialogs.dismissListener.onClick(dialog, 0);
    }
}
