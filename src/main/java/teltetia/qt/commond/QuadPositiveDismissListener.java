/*
 * Handles the OK button of showFourButtonDialog when no okListener is given: a click only
 * dismisses the dialog through Dialogs.dismissListener.
 */
package teltetia.qt.commond;

import android.app.Dialog;
import android.view.View;

final class QuadPositiveDismissListener implements View.OnClickListener {
    private final Dialog dialog;

    QuadPositiveDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialogs.dismissListener.onClick(dialog, 0);
    }
}
