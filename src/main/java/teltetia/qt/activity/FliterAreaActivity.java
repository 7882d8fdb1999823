/*
 * Work area picker list opened from the filter screen. onCreate wires the back button and
 * AreaItemClick and starts the area loads. changed is a static flag that FilterActivity.onResume
 * reads to repaint the area name and then resets.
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
import teltetia.qt.commond.CommonUtil;

public class FliterAreaActivity extends Activity {

	Context context;
	private ImageButton backButton;
	private TextView titleView;
	ListView listView;
	String[] areaIds;
	String[] areaNames;
	String[] areaExtras;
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
		backButton = (ImageButton) findViewById(R.id.btn_nearby_back);
		titleView = (TextView) findViewById(R.id.fname);

		titleView.setText("选择工作地区");
		listView = (ListView) findViewById(R.id.area_listView);

		backButton.setOnClickListener(new FliterAreaCloseClick(this));
		OnItemClickListener itemClick = new AreaItemClick(this);
		listView.setOnItemClickListener(itemClick);
		// AllAreaLoadTask runs in both branches. AreaLoadTask runs only when a network is present,
		// and without one the user also gets a no-network toast.
		if (CommonUtil.isNetworkConnected(context)) {
			new AllAreaLoadTask(this).execute();
			new AreaLoadTask(this).execute();
		} else {
			new AllAreaLoadTask(this).execute();
			CommonUtil.showNoNetworkToast(context);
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
