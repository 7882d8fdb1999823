/*
 * Checks feedback before sending it: a network connection is required, and the trimmed text must
 * be non-blank and at most 250 characters. The first failed check shows a toast and stops; if all
 * pass, a FeedbackSubmitTask is started.
 */
package teltetia.qt.activity;

import android.view.View;
import android.widget.Toast;

import teltetia.qt.commond.CommonUtil;

final class FeedbackSubmitListener
  implements View.OnClickListener
{
  final FeedbackActivity activity;

  FeedbackSubmitListener(FeedbackActivity paramFeedbackActivity)
  {
    this.activity = paramFeedbackActivity;
  }

  public final void onClick(View paramView)
  {
    // The network is checked first, so an offline user gets the network toast even when the text
    // is also empty.
    if (!CommonUtil.isNetworkConnected(this.activity.context))
    {
      CommonUtil.showNoNetworkToast(this.activity.context);
      return;
    }
    if (this.activity.contentEdit.getText().toString().trim().equals(""))
    {
      Toast.makeText(this.activity.context, "请输入意见", Toast.LENGTH_SHORT).show();
      return;
    }
    // The length is counted on the trimmed text, so 250 characters with extra spaces around them
    // pass and 251 are rejected.
    if (this.activity.contentEdit.getText().toString().trim().length() > 250)
    {
      Toast.makeText(this.activity.context, "请输入意见不能超过250字", Toast.LENGTH_SHORT).show();
      return;
    }
    new FeedbackSubmitTask(this.activity).execute(new String[0]);
  }
}
