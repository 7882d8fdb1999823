/*
 * Receives the remark text once SubmitRemarkTask's save succeeds.
 */
package teltetia.qt.view;

public abstract interface OnRemarkSavedListener
{
  public abstract void onRemarkSaved(String remark);
}
