package teltetia.qt.commond;

import android.content.Context;

import teltetia.qt.view.ConfirmExitDialog;

/**
 * The exit question the main tabs show on Back.
 */
public final class DialogHelper {

    public static void showDialog(Context context) {
        new ConfirmExitDialog(context).show();
    }
}
