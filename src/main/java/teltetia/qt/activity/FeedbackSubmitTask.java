/*
 * Sends the feedback form in the background through ApiClient2.sendFeedback and handles the
 * returned JsonBean on the UI thread. Error code "0000" shows a success toast and closes the
 * activity, and "02" reports a server connection error. Any other code shows the server's message.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.bean.JsonBean;
import teltetia.qt.net.ApiClient2;

final class FeedbackSubmitTask extends AsyncTask
{
  final FeedbackActivity activity;

  FeedbackSubmitTask(FeedbackActivity paramFeedbackActivity)
  {
    this.activity = paramFeedbackActivity;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    // Each field is trimmed and only its spaces become "%20", e.g. "a b" is sent as "a%20b"; all
    // other characters go as typed.
    return new ApiClient2(this.activity.context).sendFeedback(this.activity.contentEdit.getText().toString().trim().replace(" ", "%20"), this.activity.contactEdit.getText().toString().trim().replace(" ", "%20"), this.activity.phoneEdit.getText().toString().trim().replace(" ", "%20"), this.activity.emailEdit.getText().toString().trim().replace(" ", "%20"));
  }

  protected final void onPostExecute(Object paramObject)
  {
    JsonBean localJsonBean = (JsonBean)paramObject;
    if (localJsonBean.getErrorcode().equals("0000"))
    {
      Toast.makeText(this.activity.context, "提交成功", 1000).show();
      // Finishing on success returns the user from the feedback screen; both failure branches keep
      // it open so the text can be resent.
      this.activity.finish();
      return;
    }
    if (localJsonBean.getErrorcode().equals("02"))
    {
      Toast.makeText(this.activity.context, "提交失败，与服务器连接出现错误", 1000).show();
      return;
    }
    Toast.makeText(this.activity.context, "提交失败，原因是：" + localJsonBean.getMsg(), 1000).show();
  }

  protected final void onPreExecute()
  {
  }
}
