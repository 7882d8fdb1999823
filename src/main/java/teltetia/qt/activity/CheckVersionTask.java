package teltetia.qt.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.bean.Version;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.UpdateVesrion;

/**
 * Asks the server for the newest release. A version above the installed one opens the update
 * screen with it; otherwise the user is told that the app is up to date.
 */
final class CheckVersionTask extends AsyncTask<String, Void, Version> {

	private final SettingActivity activity;

	CheckVersionTask(SettingActivity activity) {
		this.activity = activity;
	}

	protected final Version doInBackground(String... params) {
		return ApiClient2.fetchVersion();
	}

	protected final void onPostExecute(Version version) {
		if (version == null) {
			Toast.makeText(activity.context, "检查更新失败，与服务器连接出现错误", Toast.LENGTH_SHORT).show();
		} else if (isNewer(version.getVer(), CommonUtil.getAppVersionName(activity.context))) {
			Intent intent = new Intent(activity.context, UpdateVesrion.class);
			intent.putExtra(UpdateVesrion.EXTRA_VERSION, version);
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity.context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
		}
	}

	/** Compares dotted numbers part by part, "1.10" above "1.9"; a missing part counts as 0. */
	private static boolean isNewer(String offered, String installed) {
		String[] a = offered == null ? new String[0] : offered.trim().split("\\.");
		String[] b = installed == null ? new String[0] : installed.trim().split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? number(a[i]) : 0;
			int y = i < b.length ? number(b[i]) : 0;
			if (x != y)
				return x > y;
		}
		return false;
	}

	private static int number(String part) {
		try {
			return Integer.parseInt(part.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
