package teltetia.qt.activity;

import android.app.Activity;
import android.app.Dialog;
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

/**
 * Asks whether to resend a private talk that failed; OK sends it again with flag "2" and its list
 * position, so the sent talk replaces that row.
 */
final class ResendDialog extends Dialog implements View.OnClickListener {
	final TalkTureActivity activity;
	private final Activity context;
	private final TalkBean talk;
	private final int position;

	ResendDialog(TalkTureActivity activity, Activity context, TalkBean talk, int position) {
		super(context, R.style.CommonDialog);
		this.activity = activity;
		this.context = context;
		this.talk = talk;
		this.position = position;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_two_button);
		Button okButton = (Button) findViewById(R.id.button1);
		Button cancelButton = (Button) findViewById(R.id.button2);
		((TextView) findViewById(R.id.title)).setText("提示");
		((RelativeLayout) findViewById(R.id.messagePanel2)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.message1)).setText("确认重发该消息？");
		okButton.setText("确定");
		cancelButton.setText("取消");
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		Display display = context.getWindowManager().getDefaultDisplay();
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.x = 0;
		params.y = 0;
		params.height = (int) (0.35D * display.getHeight());
		params.width = (int) (0.95D * display.getWidth());
		params.alpha = 1.0F;
		window.setAttributes(params);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.button1) {
			if (CommonUtil.isNetworkConnected(context)) {
				activity.uploadDialog = new LoadingDialog(context, activity.findViewById(R.id.talk_content), "发送中...");
				new SendMessageTask(activity).execute(talk.getChatContent(), talk.getChatId(), talk.getChatTime(), "2",
						String.valueOf(position));
			} else {
				CommonUtil.showNoNetworkToast(context);
			}
		}
		dismiss();
	}
}
