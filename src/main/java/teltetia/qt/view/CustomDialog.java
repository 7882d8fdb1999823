package teltetia.qt.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import teltetia.qt.R;
import teltetia.qt.bean.Townsman;

/**
 * Offers to invite the townsman by SMS (SmsInviteTask); the other button only dismisses.
 */
public final class CustomDialog extends Dialog implements View.OnClickListener
{
	Context context;
	private final Townsman townsman;

	public CustomDialog(Context context, Townsman townsman)
	{
		super(context, R.style.MyDialog);
		this.context = context;
		this.townsman = townsman;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.kkd_dialog);
		Button inviteButton = (Button)findViewById(R.id.confirmDialogBtn);
		Button cancelButton = (Button)findViewById(R.id.cancelDialogBtn);
		((TextView)findViewById(R.id.titleTxt)).setText("提示");
		((TextView)findViewById(R.id.messageTxt)).setText("对方还不能和你免费通话，发条短信邀请Ta吧！");
		inviteButton.setText("短信邀请");
		cancelButton.setText("取消");
		inviteButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public final void onClick(View view)
	{
		if (view.getId() == R.id.confirmDialogBtn)
			new SmsInviteTask(this).execute(townsman.getPhone());
		dismiss();
	}
}
