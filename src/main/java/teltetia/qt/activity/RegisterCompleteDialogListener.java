/*
 * A dialog button handler that dismisses its dialog and opens RegisterCompleteActivity. The phone
 * captured at construction goes in as the "phone" extra and the activity's phoneText as the
 * "phoneArea" extra.
 */
package teltetia.qt.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class RegisterCompleteDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    RegisterCompleteDialogListener(RegisterVerifyPhoneActivity registerverifyphoneactivity, String s)
    {
        super();
        activity = registerverifyphoneactivity;
        phone = s;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        Intent intent = new Intent(activity.context, RegisterCompleteActivity.class);
        intent.putExtra("phone", phone);
        // phoneText is read at click time, so it carries whatever PhoneCheckTask last stored, not
        // the value present when the listener was created.
        intent.putExtra("phoneArea", activity.phoneText);
        activity.startActivity(intent);
    }

    final RegisterVerifyPhoneActivity activity;
    private final String phone;
}
