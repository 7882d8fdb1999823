/*
 * Dismisses whatever dialog it receives, ignoring which button triggered it.
 */
package teltetia.qt.commond;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
