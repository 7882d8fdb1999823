package teltetia.qt.activity;

import android.view.View;
import android.widget.Toast;

/**
 * Lists only the contacts matching the typed keyword.
 */
final class SearchClickListener implements View.OnClickListener {
	final ChooseFriendsToShareActivity activity;

	SearchClickListener(ChooseFriendsToShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		String keyword = activity.mSearchInput.getText().toString().trim();
		if ("".equals(keyword)) {
			Toast.makeText(activity.mContext, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
			return;
		}
		ChooseFriendsToShareActivity.hideSoftInput(activity);
		activity.mSearchText = keyword;
		((ContactsQueryHandler) activity.mQueryHandler).startQuery();
	}
}
