/*
 * Opens the points-exchange screen. It sets the title, wires the back button and finds the list
 * view. It creates an empty businessList, then posts a ChargeLoadRunnable to the handler so the
 * loading runs after onCreate returns.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.BusinessBean;
import teltetia.qt.view.LoadingDialog;

public class IntegrationChargeActivity extends Activity {
	Context context;
	private ImageButton backButton;
	private List<BusinessBean> businessList = null;
	int layoutPollDelay = 5;
	ListView listView;
	/**
	 * Made on the thread that builds the activity, so posted runnables run on that thread's
	 * message queue.
	 */
	Handler handler = new Handler();
	LoadingDialog loadingDialog;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.charge_activity);
		context = this;
		backButton = (ImageButton) findViewById(R.id.chat_back);
		backButton.setOnClickListener(new ChargeBackClickListener(this));
		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		titleView.setText("积分兑换");
		listView = (ListView) findViewById(R.id.list_blacklist);
		businessList = new ArrayList<BusinessBean>();
		ChargeLoadRunnable loadRunnable = new ChargeLoadRunnable(this);
		// post queues the runnable instead of running it, so it starts only once onCreate has
		// finished.
		handler.post(loadRunnable);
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
