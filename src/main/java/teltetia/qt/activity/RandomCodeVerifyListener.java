/*
 * Compares the entered code with AppState.value, which RandomCodeResendTask sets. On a match it
 * clears the stored code, opens RegisterCompleteActivity with the phone number and area, cancels
 * any countdown timer and finishes; otherwise it shows an error toast.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.commond.AppState;
import teltetia.qt.commond.CommonUtil;

final class RandomCodeVerifyListener implements View.OnClickListener {

	private RegisterRandomcodeActivity2 activity;
	
	RandomCodeVerifyListener(RegisterRandomcodeActivity2 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(activity.context, "YM_Event_ RegisterVerify");
		Log.i("zhongshanqun", "umeng: YM_Event_ RegisterVerify");
		String code = activity.codeEdit.getText().toString().trim();
		// an empty entry matches no code, not even the empty value left when none is awaited
		if (code.length() > 0 && AppState.value.equals(code)) {
			// Clearing the stored value makes the same code fail on a second attempt, because an
			// empty entry never matches.
			AppState.value = "";
			Intent intent = new Intent(activity.context, RegisterCompleteActivity.class);
			intent.putExtra("phone", activity.phoneNumber);
			intent.putExtra("phoneArea", activity.phoneArea);
			activity.startActivity(intent);

			if (activity.countdownTimer != null) {
				activity.countdownTimer.cancel();
			}
			activity.finish();
		} else {
			CommonUtil.showToast(activity.context, "验证码错误!");
		}
	}

}
