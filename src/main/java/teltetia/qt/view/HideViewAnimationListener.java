/*
 * Created with a KeywordsFlow and a text view. When the animation ends, it detaches the view's
 * click handler, makes the view unclickable and hides it.
 */
package teltetia.qt.view;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

final class HideViewAnimationListener implements Animation.AnimationListener {
   final KeywordsFlow flow;
   private final TextView view;

   HideViewAnimationListener(KeywordsFlow flow, TextView view) {
      this.flow = flow;
      this.view = view;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      this.view.setOnClickListener(null);
      this.view.setClickable(false);
      // GONE rather than INVISIBLE, so the hidden view no longer takes layout space.
      this.view.setVisibility(View.GONE);
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }
}
