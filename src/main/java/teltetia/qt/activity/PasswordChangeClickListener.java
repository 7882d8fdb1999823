/*
 * Handles the change-password tap by always logging an Umeng custom event, then either starting
 * PasswordVerifyTask to check the entered code when the network is up or showing the no-network
 * toast.
 */
package teltetia.qt.activity;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.commond.CommonUtil;

final class PasswordChangeClickListener implements OnClickListener {
	
	final PasswordVertifyActivity activity;
	
	PasswordChangeClickListener(PasswordVertifyActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		MobclickAgent.onEvent(activity.context, "YM_Event_ChangePw");  //Umeng统计自定义事件
		Log.i("zhongshanqun", "umeng: YM_Event_ChangePw");
		if (CommonUtil.isNetworkConnected(activity.context)) {
			new PasswordVerifyTask(activity).execute(new String[0]);
		} else {
			CommonUtil.showNoNetworkToast(activity.context);
		}
	}
}
