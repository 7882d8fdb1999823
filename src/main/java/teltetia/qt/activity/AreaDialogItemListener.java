/*
 * Handles a choice from the area dialog by recording the chosen area id on the activity and in
 * FilterActivity's static jobId and jobName. It then shows the name on the label and closes the
 * dialog.
 */
package teltetia.qt.activity;

import android.content.DialogInterface;

import teltetia.qt.bean.AreaBean;

final class AreaDialogItemListener
  implements DialogInterface.OnClickListener
{
  final AreaDialogClickListener owner;

  AreaDialogItemListener(AreaDialogClickListener paramAreaDialogClickListener)
  {
    this.owner = paramAreaDialogClickListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The dialog rows were built from areas in order, so paramInt indexes areas directly.
    this.owner.activity.selectedArea = ((AreaBean)this.owner.activity.areas.get(paramInt)).getAreaId();
    this.owner.activity.areaLabel.setText(this.owner.activity.yearOptions[paramInt]);
    // These are static fields, so the choice stays readable through FilterActivity after this
    // dialog is gone.
    FilterActivity.jobId = this.owner.activity.selectedArea;
    FilterActivity.jobName = this.owner.activity.yearOptions[paramInt];
    paramDialogInterface.dismiss();
  }
}
