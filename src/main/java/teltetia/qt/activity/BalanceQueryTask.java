package teltetia.qt.activity;

import android.app.Dialog;
import android.os.AsyncTask;

import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.Dialogs;
import teltetia.qt.net.ApiClient2;

final class BalanceQueryTask extends AsyncTask {
    private Dialog progressDialog;
    final PhoneRechargeActivity activity;

    BalanceQueryTask(PhoneRechargeActivity phonerechargeactivity) {
        activity = phonerechargeactivity;
    }


    protected Object doInBackground(Object ainputparam[]) {
        ApiClient2 apiclient2 = new ApiClient2(activity.context);
        String s = apiclient2.fetchPhoneBalance();
        return s;
    }

    /**
     * The dialog may already be gone, hence the isShowing check. phoneView receives the stored
     * phone number; balanceView gets the balance plus a fixed suffix, or a fallback text when the
     * query returned null.
     */
    protected void onPostExecute(Object obj) {
        String s = (String) obj;
        super.onPostExecute(s);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        String s1 = CommonUtil.getPhone(activity.context);
        activity.phoneView.setText(s1);
        if (s != null) {
            activity.balanceView.setText((new StringBuilder(String.valueOf(s))).append("\u5143").toString());
        } else {
            activity.balanceView.setText("\u62B1\u6B49\uff0c\u672A\u67E5\u8BE2\u5230\u8BDD\u8D39\u4FE1\u606F");
        }
    }

    /**
     * The dialog opens on the main thread before the query starts.
     */
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = Dialogs.showMessageDialog(activity.context,
                "查询余额中...");
    }
}
