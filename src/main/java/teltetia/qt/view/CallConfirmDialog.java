/*
 * Asks the user how to go on before calling a townsman, with the text and button labels picked by
 * the type string: "1", "2" or anything else. Confirm opens MemberActivity for type "1", and for
 * any other type opens an SMS compose screen addressed to the townsman with a prewritten
 * invitation. Cancel logs an analytics event, then opens a second two-button dialog whose accept
 * button is a CallClickListener that places the call. Both buttons dismiss this dialog. The
 * context must be an Activity, since it is cast to one for sizing and for the second dialog.
 */
package teltetia.qt.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.activity.MemberActivity;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.Dialogs;

public final class CallConfirmDialog extends Dialog implements View.OnClickListener {
	
	/**
	 * 消息类型
	 */
	private String type;
	private Townsman townsman;
	private TextView messageView;
	private Button confirmButton;
	private Button cancelButton;
	/**
	 * Package-visible so that CallClickListener can start the call intent from it.
	 */
	Context context;
	/**
	 * 窗口对象
	 */
	private Window window = null;

	public CallConfirmDialog(Context context, String type, Townsman townsman) {
		super(context, R.style.Theme_Dialog);
		
		this.context = context;
		this.type = type;
		this.townsman = townsman;
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//dialog布局
		setContentView(R.layout.confirm_dialog);
		//按钮
		confirmButton = (Button) findViewById(R.id.positive_button);
		cancelButton = (Button) findViewById(R.id.negative_button);
		//提示内容
		messageView = (TextView) findViewById(R.id.message);
		//标题
		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText("提示");
		
		//输入框
		
		RelativeLayout inputLayout = (RelativeLayout) findViewById(R.id.phone_layout);
		// The shared confirm_dialog layout has an input row that the friend dialogs use. It is
		// hidden here because this dialog takes no text.
		inputLayout.setVisibility(View.GONE);
		//按钮事件监听
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		//拼接提示
		if("1".equals(this.type)) {
			// Type "1" offers the upgrade. The other two branches share button labels and differ
			// only in the message text.
			messageView.setText("现在升级为老乡群会员，可与更多老乡免费电话哦！");
			confirmButton.setText("马上升级");
			cancelButton.setText("以后再说");
		} else if("2".equals(this.type)) {
			messageView.setText("对方还没开通“老乡群”服务哦，这个电话你要花钱的啦。");
			confirmButton.setText("邀请对方办理");
			cancelButton.setText("继续拨打");
		} else {
			messageView.setText("对方需要办理“老乡群”业务，此通话才能享受免费");
			confirmButton.setText("邀请对方办理");
			cancelButton.setText("继续拨打");
		}
		
		Display display = ((Activity)this.context).getWindowManager().getDefaultDisplay();
		window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.x = 0;
		lp.y = 0;
		lp.width = (int) (display.getWidth() * 0.95);
		lp.alpha = 1.0f;
		window.setAttributes(lp);
	}

	/**
	 * 按钮点击事件处理
	 */
	@SuppressWarnings("deprecation")
	@Override
	public final void onClick(View v) {
		// Read for both buttons: it is the SMS recipient on confirm, and the number dialled after
		// the second confirmation on cancel.
		String phone = townsman.getPhone();
		switch (v.getId()) {
			case R.id.positive_button:
				if("1".equals(this.type)) {
					MobclickAgent.onEvent(context, "YM_Event_BusinessInviteFans");
					Log.i("zhongshanqun", "umeng: YM_Event_BusinessInviteFans");
					Intent intentOne = new Intent(context, MemberActivity.class);
					context.startActivity(intentOne);
				} else {
					// Every type other than "1" lands here, so type "2" and unknown types both
					// open the SMS composer. The smsto: URI fills in the recipient, and sms_body
					// carries the prewritten text with the user's hometown taken from CommonUtil.
					Intent intentTwo = new Intent(Intent.ACTION_SENDTO);
					intentTwo.setData(Uri.parse("smsto:" + phone));
					intentTwo.putExtra("sms_body", "现在每月只需10元，你就能和所有" + CommonUtil.getHometown(context) + "老乡免费打电话，还能包你找到工作。赶快登录老乡群，" + "在【系统设置-业务办理】中订购吧");
					context.startActivity(intentTwo);
				}
				
				//关闭对话框
				dismiss();
				break;
			case R.id.negative_button:
				//Umeng统计
				MobclickAgent.onEvent(context, "YM_Event_FansPhone_Call");
				Log.i("zhongshanqun", "umeng: YM_Event_FansPhone_Call");
				
				// This dialog is dismissed before the call confirmation is shown, so it does not
				// stay open underneath it.
				dismiss();
				
				townsman.getUserId();
				
				// Every type goes on to a second confirmation that places the call.
				final DialogInterface.OnClickListener phoneListener = new CallClickListener(this, phone);
				// The cast requires context to be an Activity. Only the accept button carries a
				// listener, and that listener dials phone.
				Dialogs.showTwoButtonDialog((Activity) context, "非老乡群会员，拨打该电话将要按照您当前的套餐资费标准收费。", "继续拨打", phoneListener, "取消", null);
				break;
		}
	}
}
