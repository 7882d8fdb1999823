package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.bean.CommMessageBean;

/**
 * One public message: its page in a WebView, with back and delete.
 */
public class CommMessageInfoActivity extends Activity {

	/** Set after a delete, so the list reloads when it is shown again. */
	public static boolean isForeground = false;

	Context context;
	CommMessageBean message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.comm_message_info);
		context = this;
		message = (CommMessageBean) getIntent().getSerializableExtra("commMessageBean");

		TextView titleView = (TextView) findViewById(R.id.title_text);
		TextView timeView = (TextView) findViewById(R.id.comm_message_info_time);
		ImageButton backButton = (ImageButton) findViewById(R.id.btn_title_back);
		Button deleteButton = (Button) findViewById(R.id.btn_title_right);
		WebView webView = (WebView) findViewById(R.id.comm_message_info_web);

		titleView.setText(message.getMessageName());
		timeView.setText(message.getDate());
		backButton.setOnClickListener(new CommMessageInfoBackClickListener(this));
		deleteButton.setOnClickListener(new CommMessageInfoDeleteClickListener(this));
		webView.setWebViewClient(new InfoWebViewClient(this));
		if (message.getWapUrl() != null)
			webView.loadUrl(message.getWapUrl());
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
