package teltetia.qt.view;

/**
 * Empty interface that declares no methods or constants at all.
 */
public interface MarkerA {
}
