package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.bean.PhoneBookBean;

final class PhoneBookItemClickListener implements android.view.View.OnClickListener {
    final PhoneBookAdapter2 adapter;

    PhoneBookItemClickListener(PhoneBookAdapter2 phonebookadapter2) {
        adapter = phonebookadapter2;
    }


    /**
     * The SMS invite and the report with type "2" run as separate tasks with no ordering between
     * them. The row's phone number feeds both.
     */
    public void onClick(View view) {
        PhoneBookBean phonebookbean = (PhoneBookBean) view.getTag();
        PhoneBookFellows_Search_Activity.hideSearchKeyboard(adapter.activity);
        String s = phonebookbean.getUserPhone();
        (new SearchInviteSmsTask(adapter.activity, s)).execute(new String[0]);
        (new SearchReportTask(adapter.activity)).execute(new String[]{
                phonebookbean.getUserPhone(), "2"
        });
    }
}
