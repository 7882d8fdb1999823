/*
 * Base class that runs subclass setup from setContentView. Each override calls the platform method
 * and then initBase, which stores this activity, registers a receiver for the
 * "action_finish_baseactivity" broadcast, and calls initViews and then loadData. The receiver is
 * unregistered in onDestroy. The class also keeps at most one loading dialog through showLoading
 * and hideLoading, and gives subclasses a title helper that wires the back button.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.commond.Dialogs;

public abstract class BaseActivity extends Activity {
	BaseActivity activity;
	private Dialog loadingDialog;
	BroadcastReceiver finishReceiver = new BaseFinishReceiver(this);

	private void initBase() {
		this.activity = this;
		IntentFilter filter = new IntentFilter("action_finish_baseactivity");
		// Every setContentView call reaches this line, but onDestroy unregisters only once, so a
		// subclass should set its content view a single time.
		registerReceiver(finishReceiver, filter);
		initViews();
		// initViews runs first, so the views it finds are in place when loadData runs.
		loadData();
	}

	public abstract void initViews();

	public abstract void loadData();

	public final void showLoading() {
		// A dialog that still exists blocks a second one; the reference is cleared only in
		// hideLoading.
		if (loadingDialog == null) {
			loadingDialog = Dialogs.showProgressDialog(activity, "loading...");
		}
	}

	public final void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		// Cleared even when the dialog was already hidden, so the next showLoading creates a new
		// one.
		loadingDialog = null;
	}

	public final void setTitle(String title) {
		// btnBack is used without a null check, so layouts that use this method must contain it;
		// tv_title may be absent.
		ImageButton btnBack = (ImageButton) this.findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new BaseCloseListener(this));
		TextView titleView = (TextView) this.findViewById(R.id.tv_title);
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	public final void setTitleText(String title) {
		setTitle(title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(finishReceiver);
	}

	protected void onPause() {
		super.onPause();
		// activity is assigned only in initBase, so it refers to this activity only after
		// setContentView has run.
		MobclickAgent.onPause(activity);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		this.initBase();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		this.initBase();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		this.initBase();
	}

}
