/*
 * Background task started by ActivateChatDialog. It fetches the business list on a worker thread,
 * then on the UI thread opens BusinessInfoActivity for the first matching record and passes that
 * record as a serializable extra.
 */
package teltetia.qt.view;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import java.io.Serializable;
import java.util.List;

import teltetia.qt.activity.BusinessInfoActivity;
import teltetia.qt.bean.BusinessBean;
import teltetia.qt.net.ApiClient2;

final class BusinessQueryTask extends AsyncTask
{
  /**
   * Shared with the dialog for its context, and so that a match can dismiss it before the new
   * screen starts.
   */
  final ActivateChatDialog dialog;

  BusinessQueryTask(final ActivateChatDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  protected final Object doInBackground(final Object[] params)
  {
    return new ApiClient2(this.dialog.context).fetchBusinesses();
  }

  @Override
  protected final void onPostExecute(final Object result)
  {
    List list = (List)result;
    // An empty list shows a toast and leaves the dialog open. A list with no match does nothing.
    // The loop stops at the first match, so only one activity starts.
    if (list.size() > 0)
    {
      int i = 0;
      for (; i < list.size(); i++)
        if (("1".equals(((BusinessBean)list.get(i)).getBusinessType())) && ("0".equals(((BusinessBean)list.get(i)).getIssOrder())))
        {
          this.dialog.dismiss();
          Intent intent = new Intent(this.dialog.context, BusinessInfoActivity.class);
          Bundle bundle = new Bundle();
          bundle.putSerializable("businessBean", (Serializable)list.get(i));
          intent.putExtras(bundle);
          this.dialog.context.startActivity(intent);
          break;
        }
    }
    else
    {
      Toast.makeText(this.dialog.context, "没有钱途总机业务办理数据", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  protected final void onPreExecute() {
  }
}
