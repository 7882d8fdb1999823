/*
 * Sends a friend request in the background and reports the result. doInBackground reads the
 * dialog's input and calls requestFriendship with the dialog's phone, then onPostExecute maps the
 * error code: 0000 shows a sent toast, 1314 fires the done callback and marks the contact as a
 * friend, and anything else shows a failure toast. The input is cleared and the dialog dismissed
 * in every case.
 */
package teltetia.qt.view;

import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.activity.FriendInfoActivity;
import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

 final class VerifyTask extends AsyncTask{
     
	final FriendVerifyDialog dialog;
	
	VerifyTask(FriendVerifyDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	protected  void  onPreExecute(){
			
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		JsonBean jb;
		ApiClient2 client = new ApiClient2(dialog.context);
		// Trims the input and encodes the inner spaces as %20, so " a b " becomes "a%20b".
		String thtUserId=dialog.inputEdit.getText().toString().trim().replace(" ", "%20");
		jb = client.requestFriendship(dialog.phone,thtUserId );
		return jb;
	}
	
	@Override
	protected void  onPostExecute(Object results){
		JsonBean jb=(JsonBean) results;
		if(jb.getErrorcode().equals("0000")){
			Toast.makeText(dialog.context, "已发送验证请求，等待通过", 1000).show();
		}else if(jb.getErrorcode().equals("1314")){
			// Code 1314 shows no toast; it runs the dialog's callback, sets FriendInfoActivity's
			// loaded flag and marks the recommended contact as a friend.
			dialog.listener.onDone();
			FriendInfoActivity.isLoaded = true;
			CommonCTQT.markRecommendedAsFriend(dialog.context, dialog.phone);
		}else {
			Toast.makeText(dialog.context, "验证失败", 1000).show();
		}
		dialog.inputEdit.setText("");
		dialog.dismiss();
	 }
 }
