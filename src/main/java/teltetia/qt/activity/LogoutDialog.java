package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.Dialogs;

/**
 * Asks whether to log out. Logging out ends the automatic login, tells the server (through
 * CommonUtil.reportSimInfo, which also closes the settings screen) and returns to NoLoginActivity.
 */
final class LogoutDialog implements DialogInterface.OnClickListener {

	final SettingActivity activity;
	final Context context;

	LogoutDialog(SettingActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	void show() {
		Dialogs.showTwoButtonDialog((Activity) context, "确定要退出当前账号吗？", "退出", this, "取消", null);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		context.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("auto", "0").commit();
		Intent intent = new Intent(context, NoLoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
		CommonUtil.reportSimInfo(activity);
	}
}
