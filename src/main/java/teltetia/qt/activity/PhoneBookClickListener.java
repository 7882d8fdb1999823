/*
 * Opens PhoneBookFellowsActivity from FellowsActivityMain when clicked, passing no extras and
 * requesting no result.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class PhoneBookClickListener
  implements View.OnClickListener
{
  final FellowsActivityMain activity;

  PhoneBookClickListener(FellowsActivityMain paramFellowsActivityMain)
  {
    this.activity = paramFellowsActivityMain;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity.context, PhoneBookFellowsActivity.class);
    this.activity.startActivity(localIntent);
  }
}
