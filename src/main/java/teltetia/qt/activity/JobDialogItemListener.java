/*
 * Applies a choice from the list dialog: it stores the text at the tapped index as the activity's
 * sexValue, shows it in sexText and dismisses the dialog.
 */
package teltetia.qt.activity;

import android.content.DialogInterface;

final class JobDialogItemListener
  implements DialogInterface.OnClickListener
{
  final JobDialogClickListener owner;
  private final String[] items;

  JobDialogItemListener(JobDialogClickListener paramJobDialogClickListener, String[] paramArrayOfString)
  {
    this.owner = paramJobDialogClickListener;
    this.items = paramArrayOfString;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // items has the same order as the dialog rows, so paramInt indexes it directly.
    this.owner.activity.sexValue = this.items[paramInt];
    this.owner.activity.sexText.setText(this.owner.activity.sexValue);
    paramDialogInterface.dismiss();
  }
}
