/*
 * A dialog button handler for the phone-verification activity that only dismisses the dialog it is
 * attached to. onClick never reads the stored activity reference.
 */
package teltetia.qt.activity;

import android.content.DialogInterface;

final class DismissDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    DismissDialogListener(RegisterVerifyPhoneActivity registerverifyphoneactivity)
    {
        super();
        activity = registerverifyphoneactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }

    final RegisterVerifyPhoneActivity activity;
}
