/*
 * Shows job categories in a ListView backed by the shared categories list and its adapter. A
 * progress dialog is put up and a LocalJobLoader runs on a background thread; on resume a
 * NetJobLoader thread also starts whenever CommonCTQT.isReloadJob says so. A receiver for the
 * count action lives from onCreate to onDestroy. The loader and receiver classes reach back
 * through the static accessors to flag the first category as stale or to close the dialog, and
 * onResume applies that flag to the list.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.adapter.JobClassAdapter;
import teltetia.qt.bean.JobClassiyBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.DialogHelper;
import teltetia.qt.commond.Dialogs;

public class JobActivity extends Activity {
	Context context;
	private TextView titleView;
	private Button hotlineButton;
	private ImageButton backButton;
	private EditText searchEdit;
	
	private Handler handler = new Handler();
	
	private int pageSize = 5;
	
	// 分类
	List<JobClassiyBean> categories = new ArrayList<JobClassiyBean>();
	JobClassAdapter categoryAdapter;
	ListView listView;
	
	Dialog loadingDialog;
	
	/**
	 * Set through markTopCategoryDirty and not cleared in this class, so every later resume with a
	 * non-empty list rewrites the first category again.
	 */
	boolean topCategoryDirty = false;
	
	BroadcastReceiver countReceiver = new JobCategoryReceiver(this);
	
	/**
	 * Each call starts its own NetJobLoader thread; calls are not merged.
	 */
	final void loadCategories() {
		new Thread(new NetJobLoader(this)).start();
	}
	
	// Accessors used by the loader and receiver classes
	static void markTopCategoryDirty(JobActivity activity) {
		activity.topCategoryDirty = true;
	}
	
	/**
	 * Dismisses only a dialog that exists and is showing, so a second call, or one before onCreate
	 * built the dialog, does nothing.
	 */
	static void dismissLoadingDialog(JobActivity activity) {
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.joblayout);
		
		context = this;
		
		backButton = (ImageButton)findViewById(R.id.btnBack);
		backButton.setVisibility(View.INVISIBLE);
		
		hotlineButton = (Button) findViewById(R.id.hotlineButton);
		hotlineButton.setText("找工热线");
		hotlineButton.setOnClickListener(new JobHotlineClickListener(this));
		
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("招工信息");
		
		LayoutInflater inflater = LayoutInflater.from(context);
		listView = (ListView)findViewById(R.id.joblist);
		categoryAdapter = new JobClassAdapter(context, categories, listView);
		listView.setAdapter(categoryAdapter);
		
		//查询搜索
		searchEdit = (EditText) findViewById(R.id.keywordText);
		searchEdit.setOnClickListener(new OpenSearchClickListener(this));
		
	    // The dialog is created before the local loader thread starts, so it is already on screen
	    // while that thread runs.
	    if (loadingDialog == null) {
	    	loadingDialog = Dialogs.showProgressDialog(this, "loading...");
	    }
	    new Thread(new LocalJobLoader(this)).start();
	    
	    // Paired with unregisterReceiver in onDestroy; the platform throws
	    // IllegalArgumentException when a receiver that was never registered is unregistered.
	    IntentFilter filter = new IntentFilter("teltetia.qt.activity.action.count");
	    registerReceiver(countReceiver, filter);
	    
	    return;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(countReceiver);
	}
	
	// 按下键盘上返回按钮    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)    {  
	    // Back is consumed: DialogHelper's dialog is shown, and returning true stops the default
	    // finish.
	    if (keyCode == KeyEvent.KEYCODE_BACK)      {        
		   DialogHelper.showDialog(context); 
		   return true;
	    } 
	    return super.onKeyDown(keyCode, event);  
	    }
	     
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		
		// The size check guards get(0) while the list is still empty, for example before the first
		// loader has filled it.
		if (topCategoryDirty && categories != null && categories.size() > 0) {
			categories.get(0).setCategoryName("最新工作推荐");
			categories.get(0).setCategoryJobNum(CommonCTQT.formatCount(
					context, CommonCTQT.getServerJobCount(context)));
			categoryAdapter.notifyDataSetChanged();
		}
		
		if(CommonCTQT.isReloadJob(context))
		{
			loadCategories();
		}
	}
}
