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
		if (AppState.value.equals(activity.codeEdit.getText().toString().trim())) {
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
