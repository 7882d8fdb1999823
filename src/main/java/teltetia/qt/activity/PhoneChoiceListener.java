/*
 * Handles the action of the single-choice phone dialog opened by ContactDialogClickListener. It
 * logs an analytics event, dials the selected number through CommonUtil.dialPhone, records the
 * call locally and closes the dialog.
 */
package teltetia.qt.activity;

import android.content.DialogInterface;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.Dialogs;

final class PhoneChoiceListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
			MobclickAgent.onEvent(this.owner.clickListener.activity.context,
					"YM_Event_Job_ApplicationForPhone");
			Log.i("zhongshanqun", "umeng: YM_Event_Job_ApplicationForPhone");
			// The chosen number comes from the selection stored in Dialogs rather than from which,
			// and that index must lie within phones.
			int i = Dialogs.getSelectedIndex();
			String  phoneNum = phones[i];
			CommonUtil.dialPhone(this.owner.clickListener.activity.context,
					phoneNum);
			
			CommonCTQT.recordJobCall(this.owner.clickListener.activity.context,
					this.owner.clickListener.activity.job);

			dialog.dismiss();
		}

	final ContactDialogClickListener owner;

	PhoneChoiceListener(ContactDialogClickListener owner, String[] phones) {
		this.owner = owner;
		this.phones = phones;
	}

	private final String phones[];
}
