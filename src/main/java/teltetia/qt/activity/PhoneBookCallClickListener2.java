package teltetia.qt.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import teltetia.qt.bean.PhoneBookBean;

final class PhoneBookCallClickListener2 implements android.view.View.OnClickListener {
    final PhoneBookAdapter2 adapter;

    PhoneBookCallClickListener2(PhoneBookAdapter2 phonebookadapter2) {
        adapter = phonebookadapter2;
    }


    /**
     * Calling a contact also sends the invite SMS and reports type "1". Both tasks start before
     * the call intent.
     */
    public void onClick(View view) {
        Object obj;
        obj = (PhoneBookBean) view.getTag();
        String s = ((PhoneBookBean) (obj)).getUserPhone();
        (new SearchInviteSmsTask(adapter.activity, s)).execute(new String[0]);
        (new SearchReportTask(adapter.activity)).execute(new String[]{
                ((PhoneBookBean) (obj)).getUserPhone(), "1"
        });
        Intent intent;
        // If the CALL intent fails, for example without call permission, a toast tells so.
        // The invite and report have already started.
        try {
            intent = new Intent();
            intent.setAction("android.intent.action.CALL");
            intent.setData(Uri.parse((new StringBuilder("tel:")).append(((PhoneBookBean) (obj)).getUserPhone()).toString()));
            adapter.activity.context.startActivity(intent);
        } catch (Exception exception) {
            Toast.makeText(adapter.activity.context, "无法拨打电话", Toast.LENGTH_SHORT).show();
        }
    }
}
