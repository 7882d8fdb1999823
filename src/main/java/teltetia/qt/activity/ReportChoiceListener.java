/*
 * Turns the report dialog's choice into a ReportJobTask for the shown job. When online, item 0, 1
 * or 2 passes "0", "1" or "2" as the task's argument; when offline, the network error is shown
 * instead.
 */
package teltetia.qt.activity;

import android.content.DialogInterface;

import teltetia.qt.commond.CommonUtil;

final class ReportChoiceListener implements DialogInterface.OnClickListener {
	final ReportDialogOpener owner;

	ReportChoiceListener(ReportDialogOpener owner) {	
			this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(which == 0){
			if (CommonUtil.isNetworkConnected(this.owner.activity.context))
				new ReportJobTask(this.owner.activity).execute(new String[]{"0"});
			else
				CommonUtil.showNetworkError(this.owner.activity.context);
		}else if(which == 1){
			if (CommonUtil.isNetworkConnected(this.owner.activity.context))
				new ReportJobTask(this.owner.activity).execute(new String[]{"1"});
			else
				CommonUtil.showNetworkError(this.owner.activity.context);
		}else if(which == 2){
			if (CommonUtil.isNetworkConnected(this.owner.activity.context))
				new ReportJobTask(this.owner.activity).execute(new String[]{"2"});
			else
				CommonUtil.showNetworkError(this.owner.activity.context);
		}
		// Dismisses the dialog for any choice, including an offline one or an index above 2.
		dialog.dismiss();
	}
}
