package teltetia.qt.activity;

import android.view.View;

final class SearchEmptyClickListener implements android.view.View.OnClickListener {
    final PhoneBookFellows_Search_Activity activity;

    SearchEmptyClickListener(PhoneBookFellows_Search_Activity phonebookfellowsactivity) {
        activity = phonebookfellowsactivity;
    }


    /**
     * The body is empty, so a click on the attached view does nothing.
     */
    public void onClick(View view) {
    }
}
