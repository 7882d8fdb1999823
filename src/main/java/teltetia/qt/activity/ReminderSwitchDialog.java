/*
 * Confirmation dialog that turns group message reminders on or off for GroupTalkTureActivity. The
 * constructor builds the shared two-button layout, picks the question from enableReminder and
 * sizes the window from the activity's display. Confirming records an analytics event through
 * MobclickAgent, swaps the activity's rightButton icon and stores the opposite of enableReminder
 * through CommonCTQT.setHideGroupMessage, then closes the dialog. Cancelling only closes it.
 */
package teltetia.qt.activity;

import android.app.Dialog;
import android.content.Context;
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
import teltetia.qt.commond.CommonCTQT;

public final class ReminderSwitchDialog extends Dialog implements
View.OnClickListener {
	private Context context;
	/**
	 * True means the dialog offers to turn reminders on. This one value selects the message, the
	 * analytics event, the icon and the stored setting.
	 */
	private boolean enableReminder;
	final GroupTalkTureActivity activity;
	public ReminderSwitchDialog(GroupTalkTureActivity activity,
	Context context, boolean enableReminder) {
		super(context, R.style.CommonDialog);
		this.activity = activity;
		this.context = context;
		this.enableReminder = enableReminder;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_two_button);
		this.okButton = (Button)
		this.findViewById(R.id.button1);
		this.cancelButton = (Button)
		this.findViewById(R.id.button2);
		this.messageView = (TextView)
		this.findViewById(R.id.message1);
		((TextView)findViewById(R.id.title))
		.setText("\u63D0\u793A");
		((RelativeLayout)findViewById(R.id.messagePanel2)).setVisibility(View.GONE);
		okButton.setText("\u786E\u5B9A");
		cancelButton.setText("\u53D6\u6D88");
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		if (!enableReminder)
		messageView.setText("\u5173\u95ED\u7FA4\u6D88\u606F\u63D0\u9192\uFF1F");
		else
		messageView.setText("\u5F00\u542F\u7FA4\u6D88\u606F\u63D0\u9192\uFF1F");
		Display display = activity
		.getWindowManager().getDefaultDisplay();
		window = getWindow();
		WindowManager.LayoutParams layoutparams = window
				.getAttributes();
		layoutparams.x = 0;
		layoutparams.y = 0;
		// The window is 35% of the display height and 95% of its width; a 1080 x 1920 screen gives
		// about 1026 by 672 pixels. An x and y of 0 leave the window at its gravity position.
		layoutparams.height = (int) ((double) display.getHeight() * 0.34999999999999998D);
		layoutparams.width = (int) ((double) display.getWidth() * 0.94999999999999996D);
		layoutparams.alpha = 1.0F;
		window.setAttributes(layoutparams);
	}
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button1:
		if (enableReminder) {
		MobclickAgent.onEvent(context, "YM_Event_TurnOnGroupChat");
		Log.i("zhongshanqun", "umeng: YM_Event_TurnOnGroupChat");
		activity.rightButton.setImageResource(R.drawable.reminder_on_icon);
		} else {
		MobclickAgent.onEvent(context, "YM_Event_TurnOffGroupChat");
		Log.i("zhongshanqun", "umeng: YM_Event_TurnOffGroupChat");
		activity.rightButton.setImageResource(R.drawable.reminder_off_icon);
		}
		// The stored value is inverted: turning reminders on stores false for hiding group
		// messages, and turning them off stores true.
		CommonCTQT.setHideGroupMessage(context, !enableReminder);
		// falls through: confirming also closes the dialog
		case R.id.button2:
		dismiss();
		default:
		return;
		}
		}
		
		private Button cancelButton;
		
		private Button okButton;
		
		private TextView messageView;
		/**
		 * The initializer block below runs after super() but before the constructor body, so
		 * getWindow() in the constructor replaces its null.
		 */
		private Window window;
		{
			window = null;
			}
			}
