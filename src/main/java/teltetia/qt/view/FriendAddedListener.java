/*
 * Callback that FriendRequestTask fires when the response code is 1314.
 */
package teltetia.qt.view;

public interface FriendAddedListener {
	
	void onFriendAdded();
}
