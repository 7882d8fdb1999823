/*
 * Resend-code click handler. Only while the view is clickable, it logs an analytics event and
 * starts RandomCodeResendTask, which requests a new code for the activity's phone number.
 */
package teltetia.qt.activity;

import android.util.Log;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class RandomCodeResendListener implements View.OnClickListener {

	private RegisterRandomcodeActivity2 activity;
	
	RandomCodeResendListener(RegisterRandomcodeActivity2 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (v.isClickable()) {
			MobclickAgent.onEvent(activity.context, "YM_Event_RegisterVerify_Again");
			Log.i("zhongshanqun", "umeng: YM_Event_RegisterVerify_Again");
			
			RandomCodeResendTask task = new RandomCodeResendTask(activity);
			task.execute(new String[0]);
		}
	}

}
