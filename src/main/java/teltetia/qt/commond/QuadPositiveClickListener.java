/*
 * Handles the OK button of showFourButtonDialog: it forwards the click to the caller's listener
 * with its dialog and which = 0, without dismissing the dialog itself.
 */
package teltetia.qt.commond;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class QuadPositiveClickListener implements View.OnClickListener {
    private final DialogInterface.OnClickListener listener;
    private final Dialog dialog;

    QuadPositiveClickListener(DialogInterface.OnClickListener l, Dialog dialog) {
        listener = l;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(dialog, 0);
    }
}
