/*
 * Sends a group message through ApiClient2.sendGroupMessage and merges the returned talk into the
 * activity's list. onPreExecute captures the typed text and the location on the UI thread, and the
 * background step sends them with the five execute arguments. onPostExecute updates talkList
 * according to the returned bean's flag. SendGroupTextTask starts it with flag "1" and
 * ResendMessageDialog with flag "2", each passing content, chat id, time, flag and position.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import teltetia.qt.bean.TalkBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

final class SendTalkTask extends AsyncTask {
	 final GroupTalkTureActivity activity;
	 /**
	  * Text captured in onPreExecute; it stays empty for picture sends and in refresh mode.
	  */
	 private String typedText;
	 private String location;

	 SendTalkTask(GroupTalkTureActivity activity1) {
		  activity = activity1;
		 }

	  private TalkBean sendTalk(String as[]) {
		  ApiClient2 apiclient = new ApiClient2(activity.activity);
		  String nickName = activity.userPreferences.getString("nickName", "");
		  String picPath = activity.userPreferences.getString("picPath", "1");
		  // The five execute strings come first, then the group tag, the captured text,
		  // activity.pictureUrl as read at send time, the captured location, the nick name and
		  // picture path, and the group id and name from CommonUtil.
		  return apiclient.sendGroupMessage(as[0], as[1], as[2], as[3], as[4], activity.groupTag, typedText, activity.pictureUrl, "0", location, nickName, picPath, "0", CommonUtil.getGroupId(activity.activity), CommonUtil.getGroupName(activity.activity), "");
		 }

	  protected final Object doInBackground(Object aobj[]) {
		  return sendTalk((String[])aobj);
		 }

   protected final void onPostExecute(Object obj) {
	  TalkBean talkbean = (TalkBean)obj;
	  activity.pictureUrl = "";
	  activity.pageIndex = 1;
	  // These resets run for every result, so the send button becomes clickable and the loading
	  // dialog closes even when the send fails.
	  activity.sendButton.setClickable(true);
	  CommonCTQT.dismissQuietly(activity.uploadDialog);
	  // Only a null bean or an empty chat id counts as failure; a null chat id passes this check.
	  if(talkbean != null && !"".equals(talkbean.getChatId())) {
		  if(!activity.sendingPicture && !GroupTalkTureActivity.needRefresh)
			  activity.inputEdit.setText("");
		  activity.markSending();
		  // Flag "1" hands the bean to updateTalk for the row SendGroupTextTask already added.
		  // Flag "2" moves the resent row to the end, and any other flag appends.
		  if("1".equals(talkbean.getFlag()))
			  activity.updateTalk(talkbean);
		  else
		  if("2".equals(talkbean.getFlag())) {
			  activity.talkList.remove(talkbean.getPosition());
			  activity.talkList.add(talkbean);
			  activity.talkAdapter.notifyDataSetChanged();
		 	  }
		  else {
			  activity.talkList.add(talkbean);
			  activity.talkAdapter.notifyDataSetChanged();
		 	  }
		  // Scrolls to the last row, which after each branch holds the row just sent or resent.
		  activity.talkListView.setSelection(-1 + activity.talkList.size());
		  activity.locationText = "";
		  GroupTalkTureActivity.needRefresh = false;
		  activity.sendingPicture = false;
		 }
	  else
		  CommonUtil.showPoorNetworkToast(activity.activity);
	 }

	  protected final void onPreExecute() {
		  typedText = "";
		  // The input text is read only for a text send, on the main thread. If reading fails, typedText
		  // stays empty.
		  if(!activity.sendingPicture && !GroupTalkTureActivity.needRefresh)
			  {
			  try
			  {
				  typedText = activity.inputEdit.getText().toString().trim();
				 }
			  catch(Exception exception) { }
			  }
		  // In refresh mode, the location sent is WelcomeActivity.coordinates. It is read here, as
		  // the caller may reset the mode once execute returns.
		  if(GroupTalkTureActivity.needRefresh)
			  activity.locationText = WelcomeActivity.coordinates;
		  location = activity.locationText;
	  }
	 }
