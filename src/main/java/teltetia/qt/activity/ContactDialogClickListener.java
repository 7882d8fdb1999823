/*
 * Acts on the choice made in the two-item contact dialog opened by ContactDialogOpener. Item 0
 * logs an analytics event and starts ResumeCheckTask. Item 1 picks a calling path from how many
 * phone numbers the job has. With one number, it records the call and shows a single-choice
 * confirmation dialog handled by PhoneChoiceListener. With none, it records the call and dials the
 * fallback number directly. With several, it shows the activity's phoneDialog.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.Dialogs;
import teltetia.qt.net.ApiClient2;

final class ContactDialogClickListener implements
		DialogInterface.OnClickListener {
	final ContactDialogOpener clickListener;

	ContactDialogClickListener(ContactDialogOpener clickListener) {
		this.clickListener = clickListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			MobclickAgent.onEvent(this.clickListener.activity.context,
					"YM_Event_Job_Application");
			Log.i("zhongshanqun", "umeng: YM_Event_Job_Application");
			new ResumeCheckTask(this.clickListener.activity)
					.execute(new String[0]);
		} else if (which == 1) {
			if (this.clickListener.activity.phoneNumbers.length == 1) {
				ApiClient2 apiClient2 = new ApiClient2(clickListener.activity.context);
				apiClient2.recordJobCall(
						this.clickListener.activity.job.getJobId(),
						this.clickListener.activity.phoneNumbers[0]);
				try {
					String[] phones = this.clickListener.activity.phoneNumbers;
	                
					Log.i("zhongshanqun","phones: " + Arrays.toString(this.clickListener.activity.phoneNumbers));
					// PhoneChoiceListener keeps this listener as its owner to reach the activity,
					// and it receives the same array, so the chooser's selected index maps
					// straight into it.
					PhoneChoiceListener phoneChoiceListener = new PhoneChoiceListener(
							this, phones);
					Activity hostActivity = (Activity) this.clickListener.activity.context;
					Dialogs.showSingleChoiceDialog(hostActivity, "确认电话号码",
							phones, "马上拨打", phoneChoiceListener);
					
				}catch(Exception ex){
					
				}
				
			} else if (0 == this.clickListener.activity.phoneNumbers.length) {
				// No listed contact: fall back to the service hotline
				ApiClient2 apiClient2 = new ApiClient2(clickListener.activity.context);
				apiClient2.recordJobCall(
						this.clickListener.activity.job.getJobId(), "4000000000");
				try {
					Intent intent = new Intent();
					intent.setAction("android.intent.action.CALL");
					Uri uri = Uri.parse("tel:" + "4000000000");
					intent.setData(uri);
					// CommonCTQT.recordJobCall runs only when startActivity did not throw; a
					// failure logs the exception and shows a toast instead.
					this.clickListener.activity.startActivity(intent);
					CommonCTQT
							.recordJobCall(this.clickListener.activity.context,
									this.clickListener.activity.job);
				} catch (Exception ex) {
					Log.e("zhongshanqun", "call failed", ex);
					Toast.makeText(this.clickListener.activity.context,
							"拨打电话失败", Toast.LENGTH_SHORT).show();
				}
			} else {
				this.clickListener.activity.phoneDialog.show();
			}
		}
		// Runs for every which value, including values other than 0 and 1, so the dialog always
		// closes.
		dialog.dismiss();
	}
}
