/*
 * Ease-out quintic curve, 1+(t−1)^5; for example, input 0.5 gives 0.96875.
 */
package teltetia.qt.view;

import android.view.animation.Interpolator;

final class EaseOutQuintInterpolator
  implements Interpolator
{
  @Override
  public final float getInterpolation(final float input)
  {
    float f = input - 1.0F;
    return 1.0F + f * (f * (f * (f * f)));
  }
}
