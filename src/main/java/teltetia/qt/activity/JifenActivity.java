/*
 * Opens the "my points" screen. It sets the title, wires the back button and two clickable rows,
 * and finds the text view for the points value. It then posts a JifenLoadRunnable to the handler,
 * so loading starts after onCreate returns.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;

public class JifenActivity extends Activity {
	Context context;
	private ImageButton backButton;
	int layoutPollDelay = 5;
	Handler handler = new Handler();
	private LinearLayout historyLayout;
	private LinearLayout exchangeLayout;
	TextView pointsView;
	LoadingDialog loadingDialog;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.jifen_activity);
		context = this;
		backButton = (ImageButton) findViewById(R.id.chat_back);
		backButton.setOnClickListener(new JifenBackClickListener(this));
		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		titleView.setText("我的积分");
		exchangeLayout = (LinearLayout) findViewById(R.id.myjifen);
		historyLayout = (LinearLayout) findViewById(R.id.jifenhistory);
		pointsView = (TextView) findViewById(R.id.jifenTv);
		// The row with id myjifen gets JifenHistoryClickListener, and the row with id jifenhistory
		// gets JifenRuleClickListener.
		exchangeLayout.setOnClickListener(new JifenHistoryClickListener(this));
		historyLayout.setOnClickListener(new JifenRuleClickListener(this));
		// Queued rather than run at once, so the views above are all assigned before it runs.
		JifenLoadRunnable loadRunnable = new JifenLoadRunnable(this);
		handler.post(loadRunnable);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Dismisses the loading dialog when the screen goes to the background.
		CommonCTQT.dismissQuietly(loadingDialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
