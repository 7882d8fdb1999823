/*
 * Handles the two-button dialog's cancel button when no cancelListener is given: a click only
 * dismisses its dialog through Dialogs.dismissListener.
 */
package teltetia.qt.commond;

import android.app.Dialog;
import android.view.View;

final class DualNegativeDismissListener implements View.OnClickListener {
    private final Dialog dialog;

    DualNegativeDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialogs.dismissListener.onClick(dialog, 0);
    }
}
