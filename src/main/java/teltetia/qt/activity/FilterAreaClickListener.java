/*
 * Opens FliterAreaActivity from FilterActivity when clicked; it passes no extras and requests no
 * result.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class FilterAreaClickListener
  implements View.OnClickListener
{
  final FilterActivity activity;

  FilterAreaClickListener(FilterActivity paramFilterActivity)
  {
    this.activity = paramFilterActivity;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity.context, FliterAreaActivity.class);
    this.activity.startActivity(localIntent);
  }
}
