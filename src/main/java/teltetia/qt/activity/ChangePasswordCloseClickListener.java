/*
 * Click handler that closes the change-password screen by finishing its activity.
 */
package teltetia.qt.activity;

import android.view.View;

final class ChangePasswordCloseClickListener
    implements View.OnClickListener
{
    final ChangePasswordActivity activity;

    ChangePasswordCloseClickListener(ChangePasswordActivity changepasswordactivity)
    {
        activity = changepasswordactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
