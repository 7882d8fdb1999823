/*
 * Reacts to the messages-cleared callback: it sets CommMessageActivity's static messagesCleared
 * flag, empties the activity's in-memory list and refreshes the adapter, so the view shows no
 * rows.
 */
package teltetia.qt.activity;

import teltetia.qt.view.OnMessagesClearedListener;

final class CommMessageClearListener implements OnMessagesClearedListener
{
	// 变量声明
	final CommMessageActivity activity;

	CommMessageClearListener(CommMessageActivity commMessageActivity)
	{
		this.activity = commMessageActivity;
	}

	public final void onMessagesCleared()
	{
		CommMessageActivity.messagesCleared = true;
		activity.messages.clear();
		activity.adapter.notifyDataSetChanged();

	}
}
