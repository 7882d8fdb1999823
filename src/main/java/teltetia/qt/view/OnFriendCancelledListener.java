/*
 * Callback that CancelFriendTask invokes when the server confirms the friendship ended.
 */
package teltetia.qt.view;

public abstract interface OnFriendCancelledListener
{
  public abstract void onFriendCancelled();
}
