/*
 * Asks the user to confirm resending a chat message and, on confirmation, resends it through
 * SendTalkTask2. The dialog keeps the message and its list position given at construction. The
 * constructor builds the layout, hides the separator and sizes the window from the display. The OK
 * button dismisses the dialog whether or not a send was started.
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

import teltetia.qt.bean.TalkBean;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.R;

//重发消息对话框
final class ResendMessageDialog2 extends Dialog implements View.OnClickListener {

	final GroupTalkTure_Cus_Activity activity;
	private Context context;
	private TalkBean talk;
	/**
	 * Index of the message in the activity's talk list, passed to the send task as text; for
	 * example, 3 becomes "3".
	 */
	private int position;

	private Window window = null;
	private TextView messageView;
	private Button confirmButton, cancelButton;

	public ResendMessageDialog2(
			GroupTalkTure_Cus_Activity groupTalkTure_Cus_Activity,
			Context paramContext, TalkBean talkBean, int position) {
		super(paramContext, R.style.Theme_CustomDialog);

		this.activity = groupTalkTure_Cus_Activity;
		this.context = paramContext;
		this.talk = talkBean;
		this.position = position;

		// It must be requested before setContentView, or the
		// platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog);

		confirmButton = (Button) findViewById(R.id.dialogOk);
		cancelButton = (Button) findViewById(R.id.dialogCancel);
		messageView = (TextView) findViewById(R.id.dialogMessage);

		((TextView) findViewById(R.id.dialogTitle)).setText("提示");
		((RelativeLayout) findViewById(R.id.dialogSeparation))
				.setVisibility(View.GONE);

		confirmButton.setText("确定");
		cancelButton.setText("取消");

		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		messageView.setText("确认重发该消息？");

		Display localDisplay = activity.getWindowManager().getDefaultDisplay();
		window = getWindow();
		WindowManager.LayoutParams localLayoutParams = window.getAttributes();
		localLayoutParams.x = 0;
		localLayoutParams.y = 0;
		// Height is 35% and width 95% of the display, so a 1920 by 1080 display gives 672 by 1026
		// pixels.
		localLayoutParams.height = (int) (0.35D * localDisplay.getHeight());
		localLayoutParams.width = (int) (0.95D * localDisplay.getWidth());
		localLayoutParams.alpha = 1.0F;
		window.setAttributes(localLayoutParams);
	}

	@Override
	public final void onClick(View paramView) {
		switch (paramView.getId()) {
		case R.id.dialogOk:
			if (CommonUtil.isNetworkConnected(context)) {

				// Stored in the activity's uploadDialog so that SendTalkTask2 can dismiss it when
				// the send finishes.
				activity.uploadDialog = new LoadingDialog(context,
						findViewById(R.id.parent), "发送中...");
				// The fourth argument is "2". SendTalkTask2 removes the entry at the talk's
				// position and appends the reply when the returned talk's flag is "2".
				new SendTalkTask2(activity).execute(new String[] {
						talk.getChatContent(), talk.getChatId(),
						talk.getChatTime(), "2",
						new StringBuilder(String.valueOf(position)).toString() });
			} else {
				CommonUtil.showNoNetworkToast(context);
			}
			dismiss();
			break;
		case R.id.dialogCancel:
			dismiss();
			break;
		}

	}
}
