package teltetia.qt.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.CallConfirmDialog;

final class TownsmanCallClickListener2 implements android.view.View.OnClickListener {
    final PhoneBookAdapter2 adapter;

    TownsmanCallClickListener2(PhoneBookAdapter2 phonebookadapter2) {
        adapter = phonebookadapter2;
    }


    /**
     * Dials directly only when both the user's own lxq order and the townsman's are "2", saving
     * the townsman afterwards. Otherwise a CallConfirmDialog opens with friendAction "1" when the
     * user's own order is not "2", "2" when the townsman's is "0", else "3".
     */
    public void onClick(View view) {
        Townsman townsman;
        Intent intent;
        try {
            // Exceptions, including a refused CALL intent, end the click with a toast.
            townsman = (Townsman) view.getTag();
            if ("2".equals(CommonUtil.getLxqOrder(adapter.activity.context)) && "2".equals(townsman.getLxqOrder())) {
                intent = new Intent();
                intent.setAction("android.intent.action.CALL");
                intent.setData(Uri.parse((new StringBuilder("tel:")).append(townsman.getPhone()).toString()));
                adapter.activity.context.startActivity(intent);
                CommonCTQT.recordTownsmanCall(adapter.activity.context, townsman);
            } else if (!"2".equals(CommonUtil.getLxqOrder(adapter.activity.context))) {
                adapter.friendAction = "1";
                new CallConfirmDialog(adapter.activity.context, adapter.friendAction, townsman).show();
            } else if (!"2".equals(townsman.getLxqOrder())) {
                if ("0".equals(townsman.getLxqOrder())) {
                    adapter.friendAction = "2";
                    new CallConfirmDialog(adapter.activity.context, adapter.friendAction, townsman).show();
                } else {
                    adapter.friendAction = "3";
                    new CallConfirmDialog(adapter.activity.context, adapter.friendAction, townsman).show();
                }
            }
        } catch (Exception exception) {
            Toast.makeText(adapter.activity.context, "无法拨打电话", Toast.LENGTH_SHORT).show();
        }
    }
}
