/*
 * Sends the old and new passwords typed into ChangePasswordActivity to the server in the
 * background. onPreExecute stores a loading dialog on the activity, and doInBackground reads both
 * fields and calls updatePassword. onPostExecute dismisses the dialog and branches on the error
 * code. On "0000" it calls setAutoRegister with false, shows a toast and closes the screen; any
 * other code only shows a toast.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.R;
import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

final class ChangePasswordTask extends AsyncTask
{
    final ChangePasswordActivity activity;

    ChangePasswordTask(ChangePasswordActivity changePasswordActivity)
    {
        super();
        activity = changePasswordActivity;
    }

    /**
     * Both values are trimmed, so leading and trailing spaces are dropped before sending; spaces
     * inside the new password are left as typed.
     */
    @Override
    protected final Object doInBackground(Object params[])
    {
        // spaces in the first field are sent URL-encoded
        return (new ApiClient2(activity.context)).updatePassword(activity.oldPasswordView.getText().toString().trim().replace(" ", "%20"), activity.newPasswordView.getText().toString().trim());
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        result = (JsonBean)result;
        CommonCTQT.dismissQuietly(activity.progressDialog);
        if(((JsonBean) (result)).getErrorcode().equals("0000"))
        {
            // Only the success path changes this stored flag, and it does so before the toast and
            // finish; a failed attempt leaves it as it was.
            CommonUtil.setAutoRegister(activity.context, false);
            Toast.makeText(activity.context, "\u4FEE\u6539\u5BC6\u7801\u6210\u529F", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else
        // error code "02": the server could not be reached
        if(((JsonBean) (result)).getErrorcode().equals("02"))
            Toast.makeText(activity.context, "\u4FEE\u6539\u5BC6\u7801\u5931\u8D25\uFF0C\u4E0E\u670D\u52A1\u5668\u8FDE\u63A5\u51FA\u73B0\u9519\u8BEF", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(activity.context, ((JsonBean) (result)).getMsg().toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected final void onPreExecute()
    {
        activity.progressDialog = new LoadingDialog(activity.context, activity.findViewById(R.id.content), "\u63D0\u4EA4\u4E2D...");
    }
}
