package teltetia.qt.activity;

import android.view.View;

final class SearchBackClickListener implements android.view.View.OnClickListener {
    final PhoneBookFellows_Search_Activity activity;

    SearchBackClickListener(PhoneBookFellows_Search_Activity phonebookfellowsactivity) {
        activity = phonebookfellowsactivity;
    }


    /**
     * Finishing the search screen returns to whatever screen started it.
     */
    public void onClick(View view) {
        activity.finish();
    }
}
