/*
 * Business handling notice. The "tip" extra chooses the message and the label of the action
 * button. The back and action buttons get listener classes that each receive this activity.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;

/**
 * 业务办理提示
 */
public class BusinessRemindActivity extends Activity {
	Context context;
	/** View控件 **/
	private ImageButton backButton;
	private TextView titleView;
	private Button actionButton;
	private TextView tipView;
	String remindType = "";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.business_remind);
		this.context = this;
		// A missing extra becomes "", which matches neither case below.
		remindType = getIntent().getStringExtra("tip") == null ? "" : getIntent().getStringExtra("tip");

		backButton = (ImageButton) this.findViewById(R.id.btnBack);
		backButton.setOnClickListener(new BusinessRemindCloseClickListener(this));

		titleView = (TextView) this.findViewById(R.id.tv_title);
		titleView.setText("业务办理");
		actionButton = (Button) this.findViewById(R.id.btAction);
		tipView = (TextView) this.findViewById(R.id.tv_tip);
		actionButton.setOnClickListener(new BusinessRemindActionClickListener(this));
		// "0" shows the network-consulting text, and "1" shows the done text with a main-screen
		// button. Any other value, "" included, keeps the layout's own text and label.
		if ("0".equals(remindType)) {
			tipView.setText(R.string.business_remind_consult);
			actionButton.setText("入网咨询");
		} else if ("1".equals(remindType)) {
			tipView.setText(R.string.business_remind_done);
			actionButton.setText("主界面");
		}
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
