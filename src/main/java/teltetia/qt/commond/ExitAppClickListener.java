package teltetia.qt.commond;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/**
 * "No" in the no-network dialog: closes the dialog and the screen behind it.
 */
final class ExitAppClickListener implements DialogInterface.OnClickListener {
    final Context context;

    ExitAppClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((Activity) context).finish();
    }
}
