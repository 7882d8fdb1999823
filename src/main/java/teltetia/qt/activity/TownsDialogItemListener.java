package teltetia.qt.activity;

import android.content.DialogInterface;

/**
 * Another area chosen in the dialog: it takes the place of the shown area at the end of the
 * pending hometown, goes on the button, and its towns are loaded into the list.
 */
final class TownsDialogItemListener implements DialogInterface.OnClickListener {

	private final TownsDialogClickListener listener;

	TownsDialogItemListener(TownsDialogClickListener listener) {
		this.listener = listener;
	}

	public final void onClick(DialogInterface dialog, int i) {
		ChooseTownsActivity activity = listener.activity;
		String hometown = MyFutureActivity.pendingHometown;
		String shown = "-" + activity.chooseArea.getText();
		if (hometown.endsWith(shown))
			hometown = hometown.substring(0, hometown.length() - shown.length());
		MyFutureActivity.pendingHometown = hometown + "-" + activity.towns[i];
		MyFutureActivity.pendingAddress = activity.townIds[i];
		activity.mAreaIdStr = activity.townIds[i];
		activity.chooseArea.setText(activity.towns[i]);
		new TownsLoadTask(activity).execute();
		dialog.dismiss();
	}
}
