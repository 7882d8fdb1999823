/*
 * Removes the current user from the chat group of AddUser2GroupActivity and shows a progress
 * dialog while the request runs. A non-null GroupBean counts as success: the group's stored
 * messages are deleted, AppState.enabled is set and the activity finishes. A null result shows a
 * failure toast and leaves the activity open.
 */
package teltetia.qt.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

import teltetia.qt.bean.GroupBean;
import teltetia.qt.bean.User;
import teltetia.qt.commond.AppState;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.Dialogs;
import teltetia.qt.database.AppDatabase;
import teltetia.qt.net.ApiClient2;

public final class QuitGroupTask extends AsyncTask<Object, Void, Object>
{
  public QuitGroupTask(AddUser2GroupActivity paramAddUser2GroupActivity1)
  {
    this.activity = paramAddUser2GroupActivity1;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    ApiClient2 localApiClient2 = new ApiClient2(this.activity.context);
    String str1 = activity.groupId;
    // The request sends a one-member user list holding only this user's id, with first argument
    // "2" and empty name fields.
    ArrayList localArrayList = new ArrayList();
    User localUser = new User();
    String str2 = CommonUtil.getUserId(this.activity.context);
    localUser.setUserId(str2);
    localArrayList.add(localUser);
    String str3 = "2";
    return localApiClient2.saveChatGroup(str3, str1, "", "", localArrayList);
  }

  protected final void onPostExecute(Object paramObject)
  {
    GroupBean localGroupBean = (GroupBean)paramObject;
    super.onPostExecute(localGroupBean);
    // The null and showing checks let this run whether or not the dialog is still up.
    if ((this.dialog != null) && (this.dialog.isShowing()))
      this.dialog.dismiss();
    if (localGroupBean != null)
    {
      CommonUtil.showToast(this.activity.context, "退群成功");
      AppDatabase.getInstance(this.activity.context);
      Context localContext = this.activity.context;
      String str = activity.groupId;
      AppDatabase.deleteGroupMessage(localContext, str);
      AppState.enabled = true;
      this.activity.finish();
    }
    else{
    	 CommonUtil.showToast(this.activity.context, "退群失败");
    	
    }
  }

  protected final void onPreExecute()
  {
    super.onPreExecute();
    this.dialog = Dialogs.showMessageDialog(this.activity, "退群中...");
  }
  final AddUser2GroupActivity activity;
  private Dialog dialog;
}
