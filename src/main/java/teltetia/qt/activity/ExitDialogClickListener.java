/*
 * Confirm button of the clear chat history dialog. It dismisses the dialog, deletes the stored
 * chat for the activity's groupId, then finishes the activity with result code 50 for the caller
 * to see.
 */
package teltetia.qt.activity;

import android.content.DialogInterface;

import teltetia.qt.database.AppDatabase;

final class ExitDialogClickListener implements DialogInterface.OnClickListener	{
		
		final ClearChatHistoryClick parent;
		
		ExitDialogClickListener(ClearChatHistoryClick c){
			parent = c;
		}

		@Override
		public final void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			AppDatabase.getInstance(parent.activity.context);
			AppDatabase.clearGroupChat(parent.activity.context, parent.activity.groupId);
			parent.activity.setResult(50);
			parent.activity.finish();
		}
	}
