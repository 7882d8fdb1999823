/*
 * Submit handler for the change-password screen. It first checks the network, then checks the
 * three fields in a fixed order and starts ChangePasswordTask only when every check passes; each
 * failed check shows its own toast and stops there.
 */
package teltetia.qt.activity;

import android.view.View;
import android.widget.Toast;

import teltetia.qt.commond.CommonUtil;

final class ChangePasswordSubmitClickListener
    implements View.OnClickListener
{
    final ChangePasswordActivity activity;

    ChangePasswordSubmitClickListener(ChangePasswordActivity changepasswordactivity)
    {
        activity = changepasswordactivity;
    }

    @Override
    public final void onClick(View view)
    {
        if(CommonUtil.isNetworkConnected(activity.context))
        {
            // Only the first problem is reported. The order is: new password empty or shorter than
            // 6 characters after trimming, the repeat likewise, an empty old password, then a
            // mismatch. New "abc123" with repeat "abc124", for example, passes the length checks
            // and fails on the mismatch.
            if(activity.newPasswordView.getText().toString().trim().equals("") || activity.newPasswordView.getText().toString().trim().length() < 6)
                Toast.makeText(activity.context, "\u91CD\u8BBE\u5BC6\u7801\u4E0D\u80FD\u4E3A\u7A7A\u4E14\u957F\u5EA6\u8981\u5927\u4E8E\u7B49\u4E8E6\u4F4D", Toast.LENGTH_SHORT).show();
            else
            if(activity.repeatPasswordView.getText().toString().trim().equals("") || activity.repeatPasswordView.getText().toString().trim().length() < 6)
                Toast.makeText(activity.context, "\u786E\u8BA4\u5BC6\u7801\u4E0D\u80FD\u4E3A\u7A7A\u4E14\u957F\u5EA6\u8981\u5927\u4E8E\u7B49\u4E8E6\u4F4D", Toast.LENGTH_SHORT).show();
            else
            if(activity.oldPasswordView.getText().toString().trim().equals(""))
                Toast.makeText(activity.context, "\u65E7\u5BC6\u7801\u4E0D\u80FD\u4E3A\u7A7A", Toast.LENGTH_SHORT).show();
            else
            if(!activity.newPasswordView.getText().toString().trim().equals(activity.repeatPasswordView.getText().toString().trim()))
                Toast.makeText(activity.context, "\u91CD\u8BBE\u5BC6\u7801\u4E24\u6B21\u8F93\u5165\u4E0D\u4E00\u81F4", Toast.LENGTH_SHORT).show();
            else
            if(activity.newPasswordView.getText().toString().trim().length() >= 6 && activity.repeatPasswordView.getText().toString().trim().length() >= 6 && activity.newPasswordView.getText().toString().trim().equals(activity.repeatPasswordView.getText().toString().trim()))
            {
                (new ChangePasswordTask(activity)).execute(new String[0]);
            }
        } else
        {
            // With no connection no field is checked; only the no-network toast is shown.
            CommonUtil.showNoNetworkToast(activity.context);
        }
    }
}
