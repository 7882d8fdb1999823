/*
 * Runs the end-friendship request for CancelFriendDialog off the UI thread and reacts to the
 * server's error code. Code "0000" notifies the dialog's listener, any other code shows a failure
 * toast, and every path dismisses the dialog.
 */
package teltetia.qt.view;

import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.bean.JsonBean;
import teltetia.qt.net.ApiClient2;

final class CancelFriendTask extends AsyncTask
{
  final CancelFriendDialog dialog;

  CancelFriendTask(final CancelFriendDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  protected final Object doInBackground(final Object[] params)
  {
    return new ApiClient2(this.dialog.context).endFriendship(this.dialog.friendId);
  }

  @Override
  protected final void onPostExecute(final Object result)
  {
    JsonBean bean = (JsonBean)result;
    if (bean.getErrorcode().equals("0000"))
    {
      // The listener is called before dismiss, and it must have been set on the dialog.
      this.dialog.listener.onFriendCancelled();
      this.dialog.dismiss();
      return;
    }
    if (bean.getErrorcode().equals("02"))
    {
      Toast.makeText(this.dialog.context, "取消好友失败", Toast.LENGTH_SHORT).show();
      this.dialog.dismiss();
      return;
    }
    Toast.makeText(this.dialog.context, "取消好友失败", Toast.LENGTH_SHORT).show();
    this.dialog.dismiss();
  }

  @Override
  protected final void onPreExecute()
  {
  }
}
