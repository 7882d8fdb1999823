/*
 * Registers the account using the nickname from the edit field. onPreExecute shows a loading
 * dialog, doInBackground URL-encodes the trimmed nickname into activity.extraText and calls
 * registerAccount, and onPostExecute dismisses the dialog and acts on the returned error code. On
 * "0000" it logs an analytics event, sets the push alias for the group, saves the group name and
 * phone to the "user_info" preferences, and sets the static login flags. It then opens
 * MainActivity, finishes the screen and starts a location-update thread.
 */
package teltetia.qt.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;

import teltetia.qt.R;
import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.JPushTagManager;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

final class NickNameSubmitTask extends AsyncTask<Object, Object, Object> {

	final RegisterNickNameActivity activity;

	NickNameSubmitTask(RegisterNickNameActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.loadingDialog = new LoadingDialog(activity.context, activity.findViewById(R.id.container), "提交中...");
	}

	@Override
	protected Object doInBackground(Object... arg) {
		// extraText first holds the trimmed nickname and is then overwritten by its URL-encoded
		// form, which is the value registerAccount receives.
		activity.extraText = activity.nickEdit.getText().toString().trim();

		activity.extraText = URLEncoder.encode(activity.extraText);

		return new ApiClient2(activity.context).registerAccount(activity.phone, activity.password, activity.sex,
				activity.extraText, "1", "", activity.groupId, "", "");
	}

	@Override
	protected void onPostExecute(Object result) {
		JsonBean chatInfo = (JsonBean) result;
		CommonCTQT.dismissQuietly(activity.loadingDialog);
		// Code "02" gets the poor-network toast, and any other non-success code shows the server's
		// own message.
		if (chatInfo.getErrorcode().equals("0000")) {

			MobclickAgent.onEvent(activity.context, "YM_Event_ AfterRegister");
			Log.i("zhongshanqun", "umeng: YM_Event_ AfterRegister");

			JPushTagManager.setGroupAlias(activity.context, activity.groupId);

			SharedPreferences.Editor editor = activity.context.getSharedPreferences("user_info", Context.MODE_PRIVATE)
					.edit();
			editor.putString("qun", activity.groupName);
			editor.putString("phone", activity.phone);
			// commit() writes the preferences synchronously, before MainActivity is started below.
			editor.commit();
			Toast.makeText(activity.context, "账号初始密码为手机号码后6位请及时在【系统设置】中修改", Toast.LENGTH_LONG)
					.show();

			WelcomeActivity.autoLoggedIn = true;
			MessageActivity.dataLoaded = true;

			Intent intent = new Intent(activity.context, MainActivity.class);
			activity.startActivity(intent);
			activity.finish();

			Thread syncThread = new Thread(new NickNameSubmitRunnable(this));

			syncThread.start();

		} else if (chatInfo.getErrorcode().equals("02")) {
			CommonUtil.showPoorNetworkToast(activity.context);
		} else {
			Toast.makeText(activity.context, chatInfo.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
