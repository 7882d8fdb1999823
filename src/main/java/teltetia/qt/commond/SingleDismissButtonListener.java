/*
 * Handles the confirm dialog's button when no listener is given: a click only dismisses its dialog
 * through Dialogs.dismissListener.
 */
package teltetia.qt.commond;

import android.app.Dialog;
import android.view.View;

final class SingleDismissButtonListener implements View.OnClickListener {
    private final Dialog dialog;

    SingleDismissButtonListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialogs.dismissListener.onClick(dialog, 0);
    }
}
