/*
 * Fetches the account's balances in the background through ApiClient2 and, back on the UI thread,
 * writes them into the nameView, phoneView and addressView text views of AccountInfoActivity. A
 * null available balance counts as a failed fetch and shows the poor-network toast instead.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import teltetia.qt.bean.AccountBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

final class AccountInfoLoadTask extends AsyncTask
{

    // 变量声明
    final AccountInfoActivity activity;

    AccountInfoLoadTask(AccountInfoActivity accountinfoactivity)
    {
        super();
        activity = accountinfoactivity;
    }

    /**
     * Ignores its arguments; the AccountBean returned here is what onPostExecute casts back.
     */
    protected final Object doInBackground(Object aobj[])
    {
        ApiClient2 apiclient2 = new ApiClient2(activity.context);
        return apiclient2.fetchAccount();
    }

    /**
     * dismissQuietly runs on the loading dialog before the branch, so it happens on both paths.
     */
    protected final void onPostExecute(Object obj)
    {
        AccountBean accountbean = (AccountBean) obj;
        CommonCTQT.dismissQuietly(activity.loadingDialog);
        // Only the available balance decides the branch; each of the three views then gets its
        // balance as String.valueOf plus a fixed suffix.
        if (accountbean.getAvaBalance() != null)
        {
            activity.nameView.setText((new StringBuilder(String.valueOf(accountbean.getAvaBalance()))).append("\u5143").toString());
            activity.phoneView.setText((new StringBuilder(String.valueOf(accountbean.getStoredBalance()))).append("\u5143").toString());
            activity.addressView.setText((new StringBuilder(String.valueOf(accountbean.getPresBalance()))).append("\u5143").toString());
            return;
        }
        else
        {
            CommonUtil.showPoorNetworkToast(activity.context);
            return;
        }
    }

    protected final void onPreExecute()
    {
    }
}
