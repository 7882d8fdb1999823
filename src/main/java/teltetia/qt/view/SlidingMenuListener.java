/*
 * Scroll-state listener built with a SlidingMenu; for state 0 it looks up the menu's open listener
 * and for state 1 its panel listener, each only when that listener is non-null.
 */
package teltetia.qt.view;

final class SlidingMenuListener implements OnScrollStateChangedListener {

	final SlidingMenu menu;
	
	SlidingMenuListener(SlidingMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onScrollStateChanged(int state) {
		if(state == 0) {
			if(menu.openListener != null) {
				MenuOpenListener listener = menu.openListener;
			}			
		} else if(state == 1) {
			if(menu.panelListener != null) {
				MenuPanelListener listener = menu.panelListener;
			}
		}
	}

}
