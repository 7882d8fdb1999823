/*
 * No-op base for the scroll-state callback, so subclasses override only what they need.
 */
package teltetia.qt.view;

public class SimplePageChangeListener
  implements OnScrollStateChangedListener
{
  @Override
  public void onScrollStateChanged(int scrollState)
  {
  }
}
