/*
 * Receives integer scroll states; MenuStateAdapter treats 1 as dragging.
 */
package teltetia.qt.view;

public abstract interface OnScrollStateChangedListener
{
  public abstract void onScrollStateChanged(int scrollState);
}
