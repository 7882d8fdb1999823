package teltetia.qt.view;

/**
 * Declares no methods; SlidingMenuListener reads it from the menu when the scroll state is 0.
 */
public interface MenuOpenListener {
}
