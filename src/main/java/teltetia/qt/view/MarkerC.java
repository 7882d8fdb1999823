package teltetia.qt.view;

/**
 * Empty interface; implementing it adds no methods or behaviour.
 */
public interface MarkerC {
}
