/*
 * Handles the two-button dialog's cancel button: it forwards the click to the caller's listener
 * with its dialog and which = 0, leaving any dismissal to that listener.
 */
package teltetia.qt.commond;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class DualNegativeClickListener implements View.OnClickListener {
    private final DialogInterface.OnClickListener listener;
    private final Dialog dialog;

    DualNegativeClickListener(DialogInterface.OnClickListener l, Dialog dialog) {
        listener = l;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(dialog, 0);
    }
}
