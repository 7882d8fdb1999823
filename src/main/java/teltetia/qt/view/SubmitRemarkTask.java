/*
 * Saves RemarkDialog's remark for its target id in the background, then shows a toast with the
 * outcome. It notifies the listener only on error code "0000", then clears the field and dismisses
 * the dialog.
 */
package teltetia.qt.view;

import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.bean.JsonBean;
import teltetia.qt.net.ApiClient2;

final class SubmitRemarkTask extends AsyncTask {
   final RemarkDialog dialog;

   SubmitRemarkTask(RemarkDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   protected final Object doInBackground(Object... params) {
      // Spaces become "%20" after trimming, so " a b " is sent as "a%20b". The listener later
      // receives the same encoded text, read before the field is cleared.
      return (new ApiClient2(this.dialog.context)).saveRemark(this.dialog.targetId, this.dialog.remarkInput.getText().toString().trim().replace(" ", "%20"));
   }

   @Override
   protected final void onPostExecute(Object result) {
      JsonBean bean = (JsonBean)result;
      if(bean.getErrorcode().equals("0000")) {
         Toast.makeText(this.dialog.context, "备注信息已提交", 1000).show();
         this.dialog.listener.onRemarkSaved(this.dialog.remarkInput.getText().toString().trim().replace(" ", "%20"));
      } else {
         Toast.makeText(this.dialog.context, "备注信息提交失败", 1000).show();
      }

      this.dialog.remarkInput.setText("");
      this.dialog.dismiss();
   }

   @Override
   protected final void onPreExecute() {
   }
}
