/*
 * Requests a verification code for the number typed in RegisterVerifyActivity. onPreExecute shows
 * a LoadingDialog. doInBackground calls ApiClient2.fetchRandomCode with the trimmed phone text.
 * onPostExecute dismisses that dialog first and then picks one of three toasts from the returned
 * string.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.R;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

final class RegisterVerifyCodeTask extends AsyncTask
{
    RegisterVerifyCodeTask(RegisterVerifyActivity registerverifyactivity)
    {
        super();
        activity = registerverifyactivity;
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        return ApiClient2.fetchRandomCode(activity.phoneEdit.getText().toString().trim());
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        String s = (String)obj;
        CommonCTQT.dismissQuietly(activity.loadingDialog);
        // There are three outcomes. A null or empty result shows the failure toast. The exact
        // string "0" takes its own branch. Any other non-empty value shows the code-sent toast;
        // for example, "123" gives the sent toast and "0" gives the first one. Every toast uses
        // the activity's activity field as its context.
        if (s != null && !"".equals(s))
        {
            if ("0".equals(s))
                Toast.makeText(activity.activity, "\u8BE5\u53F7\u7801\u5DF2\u6CE8\u518C\uFF0C\u8BF7\u76F4\u63A5\u767B\u5F55", 3000).show();
            else
                Toast.makeText(activity.activity, "\u60A8\u7684\u9A8C\u8BC1\u7801\u5DF2\u77ED\u4FE1\u53D1\u9001\u81F3\u60A8\u7684\u624B\u673A\uFF0C\u8BF7\u6CE8\u610F\u67E5\u6536\uFF01", Toast.LENGTH_SHORT).show();
        } else
        {
            Toast.makeText(activity.activity, "\u83B7\u53D6\u9A8C\u8BC1\u7801\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5\uFF01", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected final void onPreExecute()
    {
        activity.loadingDialog = new LoadingDialog(activity.activity, activity.findViewById(R.id.parent), "\u8BF7\u6C42\u4E2D...");
    }

    final RegisterVerifyActivity activity;
}
