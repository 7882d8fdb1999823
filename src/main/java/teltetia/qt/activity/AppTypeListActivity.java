/*
 * Shows the list of app categories. onCreate wires the back button and item clicks, creates an
 * empty typeList, and posts AppTypeListLayoutRunnable to the handler so its work runs after
 * onCreate returns. The runnable and the listeners each receive this activity, and the paging
 * fields start at page 0 with a limit of 20. The loading dialog is dismissed whenever the screen
 * pauses.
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
import teltetia.qt.bean.AppTypeBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;

/**
 * 应用类型列表
 */
public class AppTypeListActivity extends Activity {
	Context context;
	/** 返回按钮 **/
	private ImageButton backButton;
	/** 分类列表 **/
	ListView listView;
	/** 加载数据等待框 **/
	LoadingDialog loadingView;
	/** 加载条数 **/
	int layoutPollDelay = 5;
	/** 异步处理 **/
	Handler handler = new Handler();
	/** 类别列表 **/
	private List<AppTypeBean> typeList = null;
	/** 页码，页大小 **/
	private int pageIndex = 0;
	private int pageLimit = 20;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		// 初始化控件
		setContentView(R.layout.app_type_list);
		context = this;
		backButton = (ImageButton) this.findViewById(R.id.btnBack);
		backButton.setOnClickListener(new AppTypeListSurfingClickListener(this));
		listView = (ListView) this.findViewById(R.id.lv_item);
		typeList = new ArrayList<AppTypeBean>();
		listView.setOnItemClickListener(new AppTypeListItemClickListener(this));
		AppTypeListLayoutRunnable runnable = new AppTypeListLayoutRunnable(this);
		// Posting instead of calling run directly lets onCreate return before the runnable does
		// its work.
		handler.post(runnable);
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		CommonCTQT.dismissQuietly(loadingView);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
