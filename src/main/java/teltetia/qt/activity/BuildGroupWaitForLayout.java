package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.R;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;

/**
 * Delays loading until the content view has been laid out, then shows the loading dialog and
 * starts LoadFellowsTask.
 */
final class BuildGroupWaitForLayout implements java.lang.Runnable {
	final ChooseFellows2Add2GroupActivity_BuildGroup owner;

	BuildGroupWaitForLayout(ChooseFellows2Add2GroupActivity_BuildGroup owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		View view = owner.findViewById(R.id.content);
		// Re-posts itself after layoutPollDelay ms while the view is missing or has zero size, because
		// the dialog is built from that view.
		if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
			owner.handler.postDelayed(this, owner.layoutPollDelay);
			return;
		}

		// Reuses a dialog that is still active, so repeated runs do not stack a second one.
		if (owner.progressDialog == null || !owner.progressDialog.isActive())
			owner.progressDialog = new LoadingDialog(owner.context, owner
					.findViewById(R.id.content), "加载中...");
		if (CommonUtil.isNetworkConnected(owner.context)) {
			(new LoadFellowsTask(owner)).execute(new String[0]);
			return;
		} else {
			CommonUtil.showNoNetworkToast(owner.context);
			return;
		}
	}
}
