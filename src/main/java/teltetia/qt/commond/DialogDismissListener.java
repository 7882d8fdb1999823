/*
 * Forwards each view click to the shared static Dialogs.dismissListener, passing the stored dialog
 * and button value 0.
 */
package teltetia.qt.commond;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements android.view.View.OnClickListener {

    DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialogs.dismissListener.onClick(dialog, 0);
    }

    private final Dialog dialog;
}
