package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.commond.CommonUtil;

/**
 * Sends the job to the ticked townsmen. While a share is under way further taps are ignored;
 * ShareToFriendsTask clears the flag when it is done.
 */
final class ShareClickListener implements View.OnClickListener {
	private final ShareWithMessageActivity activity;

	ShareClickListener(ShareWithMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.sharing)
			return;
		activity.selectedFriends.clear();
		if (ShareWithMessageActivity.checkedStates != null)
			for (int i = 0; i < activity.townsmen.size(); i++)
				if (Boolean.TRUE.equals(ShareWithMessageActivity.checkedStates.get(i)))
					activity.selectedFriends.add(activity.townsmen.get(i));
		if (activity.selectedFriends.isEmpty()) {
			CommonUtil.showToast(activity.context, "请选择要分享的老乡");
			return;
		}
		if (!CommonUtil.isNetworkConnected(activity.context)) {
			CommonUtil.showNetworkError(activity.context);
			return;
		}
		activity.sharing = true;
		// Same job fields as the group share: id, name, then "area-company".
		new ShareToFriendsTask(activity, activity.job.getJobId(), activity.job.getJobName(),
				activity.job.getWorkArea() + "-" + activity.job.getCompanyName()).execute(new String[0]);
	}
}
