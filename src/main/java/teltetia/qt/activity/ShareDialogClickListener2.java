/*
 * Acts on the three-item share dialog from ShareDialogOpener. Item 0 starts ShareJobTask when
 * online, passing the job id, the job name and a workArea-companyName label. Item 1 opens
 * ShareWithMessageActivity with the job under "jobsBean". Item 2 records an SMS share and opens a
 * message composer prefilled with a recruitment text.
 */
package teltetia.qt.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

final class ShareDialogClickListener2 implements DialogInterface.OnClickListener {
	final ShareDialogOpener owner;

	ShareDialogClickListener2(ShareDialogOpener owner) {	
			this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			String pid = owner.activity.job.getJobId();
			String jobName = owner.activity.job.getJobName();
			// For example, a workArea of A and a companyName of B give "A-B".
			String comPay = owner.activity.job.getWorkArea() + "-" + owner.activity.job.getCompanyName();
			if (CommonUtil.isNetworkConnected(owner.activity.context)) {
				new ShareJobTask(owner.activity,pid, jobName,comPay).execute(new String[0]);
			} else {
				CommonUtil.showNetworkError(owner.activity.context);
			}
		} else if(which == 1){
			Intent intent = new Intent(owner.activity.context, ShareWithMessageActivity.class);
			Bundle loadBundle = new Bundle();
			loadBundle.putSerializable("jobsBean", owner.activity.job);
			intent.putExtras(loadBundle);
			owner.activity.startActivity(intent);
			
		}else if (which == 2) {
			ApiClient2 apiClient2 = new ApiClient2(this.owner.activity.context);
				apiClient2.recordSmsJobShare("");
				// Blank fields fall back to defaults: a whitespace-only pcount keeps "若干名", and a
				// blank education or workAge keeps "不限". Non-blank values are used as given,
				// trimmed for every field except pcount.
				String pCount =  "若干名";
				if(!"".equals(this.owner.activity.job.getPcount().trim())){
					pCount = this.owner.activity.job.getPcount();
				}
				String edu = "不限";
				if(!"".equals(this.owner.activity.job.getEducation().trim())){
					edu = this.owner.activity.job.getEducation().trim();
				}
				String wage = "不限";
				if(!"".equals(this.owner.activity.job.getWorkAge().trim())){
					wage = this.owner.activity.job.getWorkAge().trim();
				}
				String msg = "最新岗位推荐："
						+this.owner.activity.job.getCompanyName()
						+"招聘" + this.owner.activity.job.getJobName()
						+ pCount + "名，学历" + edu + "，工作经验"  + wage + "，详情请拨：4000000000。查看更多工作请下载”老乡群“：http://share.example/app"+"注册就送30M流量，还能免费打电话、赢大奖";
	            
				// A generic VIEW intent with the mms-sms type and an sms_body extra opens a
				// composer with the text already filled in.
				Intent smsIntent = new Intent("android.intent.action.VIEW");
				smsIntent.setType("vnd.android-dir/mms-sms");
				smsIntent.putExtra("sms_body", msg);
				this.owner.activity.startActivity(smsIntent);
			} 
		dialog.dismiss();
	}
}
