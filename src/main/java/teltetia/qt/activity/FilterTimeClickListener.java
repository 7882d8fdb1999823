/*
 * Opens FliterTimeActivity from FilterActivity when clicked; it passes no extras and requests no
 * result.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class FilterTimeClickListener
  implements View.OnClickListener
{
  final FilterActivity activity;

  FilterTimeClickListener(FilterActivity paramFilterActivity)
  {
    this.activity = paramFilterActivity;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity.context, FliterTimeActivity.class);
    this.activity.startActivity(localIntent);
  }
}
