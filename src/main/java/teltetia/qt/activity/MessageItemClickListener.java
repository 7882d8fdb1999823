/*
 * Routes a tap on a conversation list entry by its type string. Type "4" looks up the user by the
 * entry's id in a UserLookupTask, which then opens the chat. Types "1", "3" and "5" first mark
 * their messages read through CommonCTQT and then open their own list screens, while "2" opens
 * CommondFriendActivity directly. Any other type does nothing.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import teltetia.qt.bean.AllMessageBean;
import teltetia.qt.commond.CommonCTQT;

final class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final FriendDuihuaActivity activity;
    
    MessageItemClickListener(FriendDuihuaActivity activity){
        this.activity = activity;
    }
    
	@Override
	public final void onItemClick(AdapterView<?> adapterView, View arg1, int position, long arg3) {
        AllMessageBean message = (AllMessageBean) adapterView.getItemAtPosition(position);
        // getType() must not be null here, since equals is called on its result.
        if (message.getType().equals("4")) {
            new UserLookupTask(activity).execute(new String[]{message.getAllId()});
        } else if (message.getType().equals("1")) {
        	CommonCTQT.markCommMessagesRead(activity.context);
            Intent intent = new Intent(activity.context, CommMessageActivity.class);
            activity.startActivity(intent);
        } else if (message.getType().equals("2")) {
        	Intent intent = new Intent(activity.context, CommondFriendActivity.class);
            activity.startActivity(intent);
        } else if (message.getType().equals("3")) {
        	CommonCTQT.markJobsRead(activity.context);
            Intent intent = new Intent(activity.context, CommJobActivity.class);
            activity.startActivity(intent);
        } else if (message.getType().equals("5")){
        	//发布问题的回复的推送信息，点击跳转到问题回复列表：
        	CommonCTQT.markAskAnswersRead(activity.context);
        	Intent intent = new Intent(activity.context, AnswerListMyActivity.class);
        	intent.putExtra("ask", "ask");
        	activity.startActivity(intent);
        }
    }
}
