/*
 * Implemented by the owner of a MessageListAdapter so it can refresh after a message is deleted.
 */
package teltetia.qt.adapter;

public interface MessageChangeListener {
	public void onChanged();
}
