/*
 * Shows the screen that follows a successful registration. It logs a MobclickAgent event, reads
 * the "userService" extra and sets the first button's text and the description for that service
 * code. Each button goes to its own listener class, given this activity.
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

public class AfterRegisterActivity extends Activity {

	Context context;
	private Button firstButton;
	private Button secondButton;
	private TextView descriptionView;
	private ImageButton backButton;

	String serviceType = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.after_regist);
		context = AfterRegisterActivity.this;
		MobclickAgent.onError(this);
		MobclickAgent.onEvent(context, "YM_Event_RegSuccess"); // 友盟统计，注册成功
		
		// A missing extra becomes "", so the equals checks below never see null.
		serviceType = getIntent().getStringExtra("userService") == null ? ""
				: getIntent().getStringExtra("userService");

		firstButton = (Button) findViewById(R.id.btn_success_ok);
		secondButton = (Button) findViewById(R.id.btn_success_no);
		backButton = (ImageButton) findViewById(R.id.btn_title_return);
		descriptionView = (TextView) findViewById(R.id.text_desc);

		firstButton.setOnClickListener(new AfterRegisterClickListener(this));
		
		
		backButton.setOnClickListener(new AfterRegisterToMainClickListener(this));
		secondButton.setOnClickListener(new EnterMainClickListener(this));
		// 入网咨询:0  套餐订购:1  邀请好友:2
		if("0".equals(serviceType)){
			firstButton.setText("入网咨询");
			descriptionView.setText(R.string.after_netconsult_descr);
		}else if("1".equals(serviceType)){
			firstButton.setText("套餐订购");
			descriptionView.setText(R.string.after_buypackage_descr);
		}else if("2".equals(serviceType)){
			firstButton.setText("邀请好友");
			descriptionView.setText(R.string.after_invitefriend_descr);
		}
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
