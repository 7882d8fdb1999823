/*
 * Submits the final registration. onPreExecute shows a loading dialog, and doInBackground calls
 * registerAccount with the activity's phone, suffix, gender, region and city plus
 * MyFutureActivity.pendingAddress. onPostExecute dismisses the dialog and branches on the error
 * code. On success it registers push tags and logs analytics, then either shows paid users a
 * two-button welcome dialog or sends other users straight to MainActivity. After that it saves the
 * region code and phone to "user_info", sets the static login flags and starts a location-update
 * thread.
 */
package teltetia.qt.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.Dialogs;
import teltetia.qt.commond.JPushTagManager;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

final class RegisterCompleteTask extends AsyncTask<Object, Object, Object> {

	final RegisterCompleteActivity activity;

	RegisterCompleteTask(RegisterCompleteActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.loadingDialog = new LoadingDialog(activity.context, activity.findViewById(R.id.container), "提交中...");
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		TelephonyManager tm = (TelephonyManager) activity.context.getSystemService(Context.TELEPHONY_SERVICE);
		tm.getLine1Number();
		tm.getSimSerialNumber();
		tm.getSubscriberId();

		ApiClient2 api = new ApiClient2(activity.context);
		return api.registerAccount(activity.phone, activity.phoneSuffix, activity.gender, activity.selectedRegion,
				"1", "", activity.regionName, MyFutureActivity.pendingAddress, activity.city);
	}

	@Override
	protected void onPostExecute(Object result) {
		JsonBean chatInfo = (JsonBean) result;
		CommonCTQT.dismissQuietly(activity.loadingDialog);
		if (chatInfo.getErrorcode().equals("0000")) {

			JPushTagManager.registerTags(activity.context);

			MobclickAgent.onEvent(activity.context, "YM_Event_ AfterRegister");
			Log.i("zhongshanqun", "umeng: YM_Event_ AfterRegister");

			// The area checks choose the dialog title: a hometown-area user gets the
			// fellow-villager text, an other-group user gets text built from
			// CommonUtil.getVpnInfo, and a paid user in neither area gets a null title.
			boolean isActiveUser = CommonCTQT.isPaidUser(activity.context);
			boolean isFellowsUser = CommonCTQT.isHometownGroupArea(activity.context);
			boolean isWorkMateUser = CommonCTQT.isOtherGroupArea(activity.context);

			if (isActiveUser) {
				String title;
				
				// 中山的老乡
				if (isFellowsUser) {
					title = "欢迎您，尊敬的中国电信老乡群的用户\n目前，您的手机号码可享受与所有老乡免费通话的特权";
					
				// 各单位工友
				} else if (isWorkMateUser){
					String vpnInfo = CommonUtil.getVpnInfo(activity.context);
					title = "欢迎您，尊敬的中国电信" + vpnInfo + "的用户\n目前，您的手机号码可享受与所有" + vpnInfo + "工友免费通话的特权";
				} else {
					title = null;
				}

				// The first button opens MainActivity and finishes this screen, while the second
				// opens the group list or lists that match the two area flags.
				DialogInterface.OnClickListener mainListener = new ToMainClickListener(this);
				DialogInterface.OnClickListener fellowsListener = new ToFellowsClickListener(this, isFellowsUser, isWorkMateUser);

				Dialogs.showTwoButtonDialog(activity, title, "我知道了", mainListener, "查看群列表", fellowsListener);

			} else {
				Intent intent = new Intent(activity.context, MainActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}

			// These steps run for both paid and unpaid users, after the dialog is shown or
			// MainActivity is started, so the preferences, toast and flags are set in every
			// success case.
			SharedPreferences.Editor editor = activity.context.getSharedPreferences("user_info", Context.MODE_PRIVATE)
					.edit();
			editor.putString("qun", activity.regionCode);
			editor.putString("phone", activity.phone);
			editor.commit();
			Toast.makeText(activity.context, "账号初始密码为手机号码后6位请及时在【系统设置】中修改", Toast.LENGTH_LONG)
					.show();

			WelcomeActivity.autoLoggedIn = true;
			MessageActivity.dataLoaded = true;

			Thread syncThread = new Thread(new RegisterCompleteSyncRunnable(this));

			syncThread.start();
		} else if (chatInfo.getErrorcode().equals("0222")) {

			// "0222" means the phone is already registered; "05" gets the poor-network toast plus
			// a log line, and any other code is logged and its server message is shown.
			CommonUtil.showToast(activity.context, "该手机已经注册过");

		} else if (chatInfo.getErrorcode().equals("05")) {
			CommonUtil.showPoorNetworkToast(activity.context);
			Log.i("zhongshanqun", chatInfo.getMsg() + "_" + chatInfo.getErrorcode());
		} else {
			Log.i("zhongshanqun", chatInfo.getMsg() + "_" + chatInfo.getErrorcode());
			Toast.makeText(activity.context, chatInfo.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}

}
