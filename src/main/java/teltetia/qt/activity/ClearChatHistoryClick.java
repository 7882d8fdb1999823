package teltetia.qt.activity;

import android.app.Activity;
import android.view.View;

import teltetia.qt.commond.Dialogs;

final class ClearChatHistoryClick implements View.OnClickListener {
     final AddUser2GroupActivity activity;

     ClearChatHistoryClick(AddUser2GroupActivity activity) {
      this.activity = activity;
   }

   /**
    * Only asks for confirmation here; the clearing is left to ExitDialogClickListener.
    * activity.context must be an Activity, or the cast throws ClassCastException.
    */
   public final void onClick(View view) {
      ExitDialogClickListener confirmListener = new ExitDialogClickListener(this);
      Activity host = (Activity) activity.context;
      Dialogs.showTwoButtonDialog(host, "确定清空所有聊天记录？ ", null, confirmListener, null, null);
   }

}
