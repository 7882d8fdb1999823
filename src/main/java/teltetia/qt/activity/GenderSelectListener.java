package teltetia.qt.activity;

import android.content.DialogInterface;

final class GenderSelectListener implements android.content.DialogInterface.OnClickListener {

	GenderSelectListener(GenderClickListener genderclicklistener) {
		genderListener = genderclicklistener;
	}

	/**
	 * sex is the index as text. Index 0 shows "女" and 1 shows "男". Other indices set the code
	 * but leave the label unchanged.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		genderListener.activity.sex = String.valueOf(which);
		if (which == 0)
			genderListener.activity.sexView.setText("女");
		else if (which == 1)
			genderListener.activity.sexView.setText("男");
		dialog.dismiss();
	}

	final GenderClickListener genderListener;
}
