package teltetia.qt.activity;

import android.text.Editable;
import android.text.TextWatcher;

import teltetia.qt.commond.CommonUtil;

final class SearchTextWatcher3 implements TextWatcher {
    final PhoneBookFellows_Search_Activity activity;

    SearchTextWatcher3(PhoneBookFellows_Search_Activity phonebookfellows_search_activity) {
        activity = phonebookfellows_search_activity;
    }


    /**
     * Only the offline branch has a visible effect. Every text change then shows the no-network
     * toast, so continued typing repeats it.
     */
    public void afterTextChanged(Editable editable) {
        if (CommonUtil.isNetworkConnected(activity.context))
            activity.searchInput.getText().toString().trim().length();
        else
            CommonUtil.showNoNetworkToast(activity.context);
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
