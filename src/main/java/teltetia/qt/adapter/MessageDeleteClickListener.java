/*
 * Deletes the message whose id is the clicked icon's tag, set in MessageListAdapter.getView, then
 * calls the adapter's listener so its owner can reload the list.
 */
package teltetia.qt.adapter;

import android.view.View;

import teltetia.qt.commond.CommonCTQT;

final class MessageDeleteClickListener implements View.OnClickListener {
	
	final MessageListAdapter adapter;
	
	MessageDeleteClickListener(MessageListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		String flags = (String) v.getTag();
		CommonCTQT.deleteCommMessage(adapter.context, flags);
		adapter.listener.onChanged();
		
	}
}
