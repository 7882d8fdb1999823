/*
 * Asks the user to confirm resending a chat message and, on confirm, sends it again through
 * SendTalkTask. The constructor keeps the TalkBean and its list position, builds the shared
 * two-button layout with a fixed question and sizes the window to 35% of the display height and
 * 95% of its width. Confirming while online shows a LoadingDialog in activity.uploadDialog and
 * starts the task, whose onPostExecute later dismisses that dialog. Either button closes this
 * dialog.
 */
package teltetia.qt.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import teltetia.qt.R;
import teltetia.qt.bean.TalkBean;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;

final class ResendMessageDialog extends Dialog implements android.view.View.OnClickListener
{

    	 final GroupTalkTureActivity activity;

         public ResendMessageDialog(GroupTalkTureActivity activity1, Context context1, TalkBean talkBean1, int i)
         {
             super(context1, R.style.CommonDialog);
             window = null;
             activity = activity1;
             context = context1;
             talk = talkBean1;
             position = i;
             requestWindowFeature(Window.FEATURE_NO_TITLE);
             setContentView(R.layout.dialog_two_button);
             okButton = (Button)findViewById(R.id.button1);
             cancelButton = (Button)findViewById(R.id.button2);
             messageView = (TextView)findViewById(R.id.message1);
             ((TextView)findViewById(R.id.title)).setText("\u63D0\u793A");
             ((RelativeLayout)findViewById(R.id.messagePanel2)).setVisibility(View.GONE);
             okButton.setText("\u786E\u5B9A");
             cancelButton.setText("\u53D6\u6D88");
             okButton.setOnClickListener(this);
             cancelButton.setOnClickListener(this);
             messageView.setText("\u786E\u8BA4\u91CD\u53D1\u8BE5\u6D88\u606F\uFF1F");
             Display display = activity1.getWindowManager().getDefaultDisplay();
             window = getWindow();
             WindowManager.LayoutParams layoutparams = window.getAttributes();
             layoutparams.x = 0;
             layoutparams.y = 0;
             // These are the same proportions as ReminderSwitchDialog: a 1920-pixel-high screen
             // gives a window of about 672 pixels.
             layoutparams.height = (int)(0.35D * (double)display.getHeight());
             layoutparams.width = (int)((double)display.getWidth() * 0.95D);
             layoutparams.alpha = 1.0F;
             window.setAttributes(layoutparams);
         }

         public final void onClick(View view)
         {
             switch(view.getId())
             {
             default:
                 return;

             case R.id.button1: 
                 // Without a network the task is not started and only a toast appears, but the
                 // dialog still closes below.
                 if(CommonUtil.isNetworkConnected(context))
                 {
                     // The task gets content, chat id and time, then "2" and the position as text.
                     // When the returned bean's flag is "2", SendTalkTask removes the row at its
                     // position and appends the bean, so position must be the row's index in
                     // activity.talkList. For example, resending row 3 of 6 still leaves 6 rows,
                     // with the resent one last.
                     activity.uploadDialog = new LoadingDialog(context, findViewById(R.id.parent), "\u53D1\u9001\u4E2D...");
                     (new SendTalkTask(activity)).execute(new String[] {
                         talk.getChatContent(), talk.getChatId(), talk.getChatTime(), "2", (new StringBuilder()).append(position).toString()
                     });
                 } else
                 {
                     CommonUtil.showNoNetworkToast(context);
                 }
                 dismiss();
                 return;

             case R.id.button2: 
                 dismiss();
                 break;
             }
         }

         private Context context;

         private Button okButton;

         private Button cancelButton;

         private TextView messageView;

         /**
          * The message to resend; only its content, chat id and time are sent.
          */
         private TalkBean talk;

         /**
          * Index of the message in activity.talkList when the dialog was opened, sent as the fifth
          * task argument.
          */
         private int position;

         private Window window;

}
