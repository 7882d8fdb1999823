/*
 * Adapts a DialogInterface.OnClickListener for views: each click on the view calls the wrapped
 * listener with the stored dialog and button value 0.
 */
package teltetia.qt.commond;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class DialogClickWrapper implements android.view.View.OnClickListener {

    DialogClickWrapper(DialogInterface.OnClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        listener.onClick(dialog, 0);
    }

    private final DialogInterface.OnClickListener listener;
    private final Dialog dialog;
}
