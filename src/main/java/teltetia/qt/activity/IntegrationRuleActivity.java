package teltetia.qt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;

/**
 * 积分规则: how points are earned and used. The text comes from the layout.
 */
public class IntegrationRuleActivity extends Activity {
	private ImageButton backButton;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.integration_rule);
		backButton = (ImageButton) findViewById(R.id.chat_back);
		backButton.setOnClickListener(new RuleBackClickListener(this));
		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		titleView.setText("积分规则");
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
