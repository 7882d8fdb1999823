/*
 * Turns scroll-state callbacks into a settled or not-settled flag on CustomViewAbove's scroll
 * listener, and skips the update when that listener is null.
 */
package teltetia.qt.view;

final class MenuStateAdapter extends SimplePageChangeListener {
   final CustomViewAbove viewAbove;

   MenuStateAdapter(CustomViewAbove viewAbove) {
      this.viewAbove = viewAbove;
   }

   @Override
   public final void onScrollStateChanged(int state) {
      if(this.viewAbove.scrollListener != null) {
         // 1 is the dragging state; 0 and 2 mean the view is not being dragged
         switch(state) {
         case 0:
         case 2:
            this.viewAbove.scrollListener.setScrollSettled(true);
            return;
         case 1:
            this.viewAbove.scrollListener.setScrollSettled(false);
            return;
         // Any other state value leaves the flag unchanged.
         default:
         }
      }
   }
}
