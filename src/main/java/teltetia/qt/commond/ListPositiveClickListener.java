/*
 * Handles the single-choice dialog's OK button: it forwards to the caller's listener with which =
 * 0, so the chosen row comes from Dialogs.getSelectedIndex(), not from which.
 */
package teltetia.qt.commond;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class ListPositiveClickListener implements View.OnClickListener {
    private final DialogInterface.OnClickListener listener;
    private final Dialog dialog;

    ListPositiveClickListener(DialogInterface.OnClickListener l, Dialog dialog) {
        listener = l;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(dialog, 0);
    }
}
