/*
 * Runs on the UI thread with the locally loaded profile. If one was found it hides the loading
 * indicator, stores the profile as the current townsman and displays it; otherwise it starts
 * LoadNetDataRunnable on a new thread when online, or hides the indicator and shows a no-network
 * toast.
 */
package teltetia.qt.activity;

import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonUtil;

final class LocalDataResultRunnable implements Runnable {

	LocalDataResultRunnable(LoadLocalDataRunnable loadlocaldatarunnable,
			final Townsman townsman) {

		loader = loadlocaldatarunnable;
		this.townsman = townsman;
	}

	public final void run() {
		if (townsman != null) {

			MyFutureActivity.dismissLoading(loader.activity);
			loader.activity.currentTownsman = townsman;
			MyFutureActivity.showTownsman(loader.activity, townsman);

		} else {

			if (CommonUtil.isNetworkConnected(loader.activity.context)) {

				// The loading indicator stays up here; NetDataResultRunnable dismisses it once the
				// network result arrives.
				new Thread(new LoadNetDataRunnable(this)).start();
			}

			else {
				MyFutureActivity.dismissLoading(loader.activity);
				CommonUtil.showNoNetworkToast(loader.activity.context);
			}

		}
	}

	private final Townsman townsman;

	final LoadLocalDataRunnable loader;
}
