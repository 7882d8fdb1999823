/*
 * Finishes FeedbackActivity when the attached view is clicked, without submitting anything.
 */
package teltetia.qt.activity;

import android.view.View;

final class FeedbackCloseListener
  implements View.OnClickListener
{
  final FeedbackActivity activity;

  FeedbackCloseListener(FeedbackActivity paramFeedbackActivity)
  {
    this.activity = paramFeedbackActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
