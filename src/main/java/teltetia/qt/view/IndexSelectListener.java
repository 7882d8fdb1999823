package teltetia.qt.view;

/**
 * Told which entry of a SortPopup the user picked (0 = default order, 1 = by pay).
 */
public interface IndexSelectListener {
	void onIndexSelected(int index);
}
