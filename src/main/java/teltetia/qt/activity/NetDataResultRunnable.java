/*
 * Runs on the UI thread with the network profile result. It hides the loading indicator first in
 * both cases; on success it stores and shows the profile and saves MyFutureActivity.pendingText
 * under "jobmarkid" in the "user_jobmark" preferences, and on failure it shows a load-failed
 * toast.
 */
package teltetia.qt.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import teltetia.qt.bean.Townsman;

final class NetDataResultRunnable implements Runnable {

	NetDataResultRunnable(LoadNetDataRunnable loadnetdatarunnable,
			final Townsman townsman) {
		netLoader = loadnetdatarunnable;
		this.townsman = townsman;
	}

	public final void run() {
		MyFutureActivity.dismissLoading(netLoader.localResult.loader.activity);
		if (townsman != null) {
			netLoader.localResult.loader.activity.currentTownsman = townsman;
			MyFutureActivity.showTownsman(netLoader.localResult.loader.activity, townsman);

			// 保存这个个人信息届的id
			SharedPreferences sp = netLoader.localResult.loader.activity.context
					.getSharedPreferences("user_jobmark",
							Context.MODE_PRIVATE);

			SharedPreferences.Editor editor = sp.edit();
			editor.putString("jobmarkid", MyFutureActivity.pendingText);
			// commit writes synchronously on the UI thread and returns whether the write
			// succeeded; that result is ignored.
			editor.commit();
		} else {

			Toast.makeText(netLoader.localResult.loader.activity.context, "加载个人数据失败", Toast.LENGTH_SHORT)
					.show();

		}
	}

	private final Townsman townsman;

	final LoadNetDataRunnable netLoader;
}
