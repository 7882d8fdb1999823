/*
 * Lists businesses to handle. onCreate creates an empty businessList, passes it with the list view
 * to BusinessAdapter2 along with a dialog callback, and posts BussinessHandleLoadRunnable through
 * the main-thread handler. The static needRefresh flag lets other code ask for a reload, which
 * happens the next time this screen resumes. The loading dialog is dismissed on pause.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.adapter.BusinessAdapter2;
import teltetia.qt.bean.BusinessBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;

/**
 * 业务办理列表
 */
public class BussinessHandleActivity extends Activity {
	Context context;
	/** 当前窗口显示业务列表条目 **/
	List<BusinessBean> businessList = null;
	/** 返回按钮 **/
	private ImageButton backButton;
	/** 业务列表 **/
	private ListView listView;
	/** 业务适配器 **/
	BusinessAdapter2 adapter;
	/** 当前页面业务列表条目 **/
	int layoutPollDelay = 5;
	/** 异步处理 **/
	Handler handler = new Handler();
	/** 加载等待框 **/
	LoadingDialog loadingView;
	/** 是否需要刷新 **/
	public static Boolean needRefresh = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.bussiness_handle);
		this.context = this;
		listView = (ListView) this.findViewById(R.id.lv_item);
		businessList = new ArrayList<BusinessBean>();

		adapter = new BusinessAdapter2(context, businessList, listView);
		listView.setAdapter(adapter);
		// The callback gets the whole activity, so it can reach the package-private list, adapter
		// and loading dialog.
		adapter.setCallback(new BussinessHandleDialogCallback(this));

		backButton = (ImageButton) this.findViewById(R.id.btnBack);
		backButton.setOnClickListener(new BussinessHandleCloseClickListener(this));
		loadBusinessList();
	}

	/** 加载数据 **/
	private void loadBusinessList() {
		BussinessHandleLoadRunnable run = new BussinessHandleLoadRunnable(this);
		handler.post(run);
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		CommonCTQT.dismissQuietly(loadingView);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// The flag is cleared before reloading, so one request gives one reload; if it is already
		// true when the activity is created, onCreate and onResume each post a load.
		if (needRefresh) {
			needRefresh = false;
			loadBusinessList();
		}
	}

}
