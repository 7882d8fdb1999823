package teltetia.qt.view;

/**
 * Interface with no members; it adds nothing to an implementing type.
 */
public interface MarkerE {
}
