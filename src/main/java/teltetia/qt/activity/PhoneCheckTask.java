/*
 * Runs the registration phone check in three steps. onPreExecute shows a LoadingDialog over the
 * parent view. doInBackground sends the trimmed phoneEdit text, with an empty second argument,
 * through ApiClient2.sendRegistrationCode. onPostExecute always dismisses the dialog first, then
 * takes exactly one branch by error code: continue to verification, open login, reject the device,
 * or report a poor network.
 */
package teltetia.qt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import teltetia.qt.R;
import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.AppState;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

/**
 * Checks the entered phone with sendRegistrationCode and routes on the returned error code.
 */
final class PhoneCheckTask extends AsyncTask
{

    PhoneCheckTask(RegisterVerifyPhoneActivity registerverifyphoneactivity)
    {
        super();
        activity = registerverifyphoneactivity;
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        return (new ApiClient2(activity.context)).sendRegistrationCode(activity.phoneEdit.getText().toString().trim(), "");
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        // sendRegistrationCode must return a JsonBean with a non-null error code; a null here throws.
        JsonBean jsonbean = (JsonBean)obj;
        CommonCTQT.dismissQuietly(activity.loadingDialog);
        if (jsonbean.getErrorcode().equals("0000"))
        {
            // phoneText is later sent as the "phoneArea" extra when RegisterCompleteActivity
            // opens. AppState.value holds the expected code, which RegisterHandler compares
            // against the received text.
            activity.phoneText = jsonbean.getPhoneArea();
            AppState.value = jsonbean.getRandomCode();
            activity.startVerification();
        } else
        if (jsonbean.getErrorcode().equals("0111"))
        {
            // On this code the typed number is handed to LoginActivity as the "phone" extra, and
            // this screen is not finished.
            Intent intent = new Intent(activity.context, LoginActivity.class);
            intent.putExtra("phone", activity.phoneEdit.getText().toString().trim());
            activity.startActivity(intent);
        } else
        if (jsonbean.getErrorcode().equals("0222"))
        {
            // On this code the field is animated and emptied, and a toast explains the refusal, so
            // the user must type a number again.
            CommonUtil.playViewAnimation((Context)activity.context, (View)activity.phoneEdit);
            activity.phoneEdit.setText("");
            CommonUtil.showToast(activity.context, "\u4E00\u53F0\u624B\u673A\u8BBE\u5907\u53EA\u5141\u8BB8\u6CE8\u518C\u4E00\u4E2A\u53F7\u7801");
        } else
        if (jsonbean.getErrorcode().equals("02"))
        {
            // Code "02" and every unmatched code behave the same way: a poor-network toast, plus a
            // log line joining message and code with an underscore. For example, message "x" with
            // code "99" logs "x_99".
            CommonUtil.showPoorNetworkToast(activity.context);
            Log.i("zhongshanqun", (new StringBuilder(String.valueOf(jsonbean.getMsg()))).append("_").append(jsonbean.getErrorcode()).toString());
        } else
        {
            CommonUtil.showPoorNetworkToast(activity.context);
            Log.i("zhongshanqun", (new StringBuilder(String.valueOf(jsonbean.getMsg()))).append("_").append(jsonbean.getErrorcode()).toString());
        }
    }

    @Override
    protected final void onPreExecute()
    {
        // The dialog is stored on the activity so that onPostExecute can pass it to
        // dismissQuietly.
        activity.loadingDialog = new LoadingDialog(activity.context, activity.findViewById(R.id.parent), "\u9A8C\u8BC1\u4E2D...");
    }

    final RegisterVerifyPhoneActivity activity;
}
