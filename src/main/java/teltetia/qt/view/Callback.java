/*
 * Single-method callback interface, invoked once some work has finished.
 */
package teltetia.qt.view;

public interface Callback {
	
	/**
	 * 完成后回调
	 */
	void onDone();

}
