/*
 * Work-age picker list built from the workage string array, the same resource FilterActivity loads
 * into workAgeOptions. WorkAgeItemClick handles a choice and WorkAgeCloseClick the back button.
 * changed is a static flag that FilterActivity.onResume reads to repaint the year name and then
 * resets.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;

public class FliterWorkAgeActivity extends Activity {

	Context context;
	private ImageButton backButton;
	private TextView titleView;
	private ListView listView;
	String[] workAgeOptions;
	/**
	 * Public static so FilterActivity can read and clear it; once set, it stays set across
	 * instances until cleared.
	 */
	public static boolean changed;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.activity_worker_fliter_listview);
		
		context = this;
		workAgeOptions = getResources().getStringArray(R.array.workage);
		backButton = (ImageButton) findViewById(R.id.btn_nearby_back);
		titleView = (TextView) findViewById(R.id.fname);
		
		titleView.setText("选择工作年限");
		
		listView = (ListView) findViewById(R.id.area_listView);
		
		backButton.setOnClickListener(new WorkAgeCloseClick(this));
		OnItemClickListener itemClick = new WorkAgeItemClick(this);
		listView.setOnItemClickListener(itemClick);
		
		// The adapter receives this activity as well as the context and the options array.
		WorkAgeListAdapter workAgeAdapter = new WorkAgeListAdapter(this,context, workAgeOptions);
		listView.setAdapter(workAgeAdapter);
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
