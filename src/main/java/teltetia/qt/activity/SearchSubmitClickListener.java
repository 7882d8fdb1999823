package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import teltetia.qt.commond.CommonUtil;

final class SearchSubmitClickListener implements android.view.View.OnClickListener {
    final PhoneBookFellows_Search_Activity activity;

    SearchSubmitClickListener(PhoneBookFellows_Search_Activity phonebookfellows_search_activity) {
        activity = phonebookfellows_search_activity;
    }


    public void onClick(View v) {
        // The network is checked before the keyword, so offline users get the network toast even
        // with empty input.
        if (!CommonUtil.isNetworkConnected(activity.context))
            CommonUtil.showNoNetworkToast(activity.context);
        else {
            String s = activity.searchInput.getText().toString().trim();
            // A blank or whitespace-only keyword shows a prompt and starts nothing. Otherwise the
            // trimmed keyword is passed under "keyword".
            if ("".equals(s))
                Toast.makeText(activity.context, "\u8BF7\u8F93\u5165\u641C\u7D22\u5173\u952E\u5B57", Toast.LENGTH_SHORT).show();
            else {
                Intent intent = new Intent(activity.context, ChooseFriendsToShareActivity_Search.class);
                intent.putExtra("keyword", s);
                activity.startActivity(intent);
            }
        }
    }
}
