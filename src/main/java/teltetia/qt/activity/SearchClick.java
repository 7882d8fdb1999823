/*
 * Search button handler. When online with non-blank input, it clears the shown townsmen, resets
 * paging, stores the trimmed keyword and calls loadTownsmen with "1". Blank input shows a prompt
 * toast, and offline shows the no-network toast.
 */
package teltetia.qt.activity;

import android.view.View;
import android.widget.Toast;

import teltetia.qt.commond.CommonUtil;

final class SearchClick implements View.OnClickListener {
    final FriendActivity activity;

    SearchClick(FriendActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (CommonUtil.isNetworkConnected(activity.context)) {
            String input = activity.searchInput.getText().toString().trim();
            // Trimmed first, so input of only spaces counts as blank.
            if ("".equals(input)) {
                Toast toast = Toast.makeText(activity.context, "请输入搜索关键字", 3000);
                toast.show();
            } else {
                FriendActivity.clearTownsmen(activity);
                FriendActivity.resetPage(activity);
                // Trimmed again, so " abc " is stored as "abc".
                activity.keyword = activity.searchInput.getText().toString().trim();
                activity.loadTownsmen("1");
            }
        } else {
            CommonUtil.showNoNetworkToast(activity.context);
        }
    }
}
