package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;

/**
 * 意见反馈: the opinion (at most 250 characters) and the ways to reach the user, sent by
 * FeedbackSubmitTask.
 */
public class FeedbackActivity extends Activity {

	Context context;
	EditText contentEdit;
	EditText contactEdit;
	EditText phoneEdit;
	EditText emailEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.feedback_activity);
		context = this;
		contentEdit = (EditText) findViewById(R.id.feedback_content);
		contactEdit = (EditText) findViewById(R.id.feedback_contact);
		phoneEdit = (EditText) findViewById(R.id.feedback_phone);
		emailEdit = (EditText) findViewById(R.id.feedback_email);
		((Button) findViewById(R.id.feedback_submit)).setOnClickListener(new FeedbackSubmitListener(this));
		((ImageButton) findViewById(R.id.btn_back)).setOnClickListener(new FeedbackCloseListener(this));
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
