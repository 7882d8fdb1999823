/*
 * Submits the trimmed question text to the server while a loading dialog is shown. On the error
 * code "0000" it sets AskActivity's static submitted flag, shows a success toast and closes the
 * screen; any other code keeps the screen open and shows a poor-network toast.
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

// 提交问题
final class AskSubmitTask extends AsyncTask<String, Integer, JsonBean> {
    final AskActivity activity;

    AskSubmitTask(AskActivity askActivity) {
        activity = askActivity;
    }

    protected void onPreExecute() {
        activity.loadingView = new LoadingDialog(activity.context,
                activity.findViewById(R.id.parent), "\u63d0\u4ea4\u4e2d...");
    }

    @Override
    protected JsonBean doInBackground(String... params) {
        // The question is read from the edit box when this step runs; the execute params are
        // ignored.
        return new ApiClient2(activity.context).submitQuestion(activity.contentEdit
                .getText().toString().trim());
    }

    @Override
    protected void onPostExecute(JsonBean rspJsonBean) {
        CommonCTQT.dismissQuietly(activity.loadingView);
        if (rspJsonBean.getErrorcode().equals("0000")) {
            // The flag is static, so it outlives this activity instance and other screens can read
            // it.
            AskActivity.submitted = true;
            Toast.makeText(activity.context,
                    "\u95ee\u9898\u63d0\u4ea4\u6210\u529f\uff0c\u6211\u4eec\u4f1a \u5c3d\u5feb\u7b54\u590d\u4f60",
                    Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            CommonUtil.showPoorNetworkToast(activity.context);
        }
    }
}
