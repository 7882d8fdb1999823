/*
 * Told by AddFriendTask which row's relation changed and to what, "1" or "2".
 */
package teltetia.qt.adapter;

public interface RelationChangeListener {
	public void onRelationChanged(int pos, String relation);
}
