/*
 * Callback from ClearMessagesDialog after the common messages are cleared.
 */
package teltetia.qt.view;

public abstract interface OnMessagesClearedListener
{
  public abstract void onMessagesCleared();
}
