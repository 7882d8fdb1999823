/*
 * When online, opens the three-reason report dialog for a job whose issRep is "0". For issRep "1",
 * it only shows a toast saying the job was already reported. Offline, it shows the network error.
 */
package teltetia.qt.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import teltetia.qt.commond.CommonUtil;

final class ReportDialogOpener implements android.view.View.OnClickListener {

	final JobInfoByIdActivity activity;
	
	ReportDialogOpener(JobInfoByIdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (CommonUtil.isNetworkConnected(this.activity.context)){
			// Any other issRep value does nothing.
			if(this.activity.job.getIssRep().equals("0")){
				String[] sel = {"虚假信息", "过期信息", "广告嫌疑"};
				new AlertDialog.Builder(this.activity.context).setItems(sel, new ReportChoiceListener(this)).show();
			}else if(this.activity.job.getIssRep().equals("1")){
				Toast.makeText(this.activity.context, "您已对其举报过，请勿重复举报。我们会尽快对其进行核实。", Toast.LENGTH_SHORT).show();
			}
		}
		else
			CommonUtil.showNetworkError(this.activity.context);
	}
}
