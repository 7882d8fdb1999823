package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.commond.CommonUtil;

/**
 * Picks where the user lives for the resume. The areas come from the server, or from the cache
 * without a network; the choice goes back through the static fields that MyFutureActivity reads
 * on resume.
 */
public class MyAreaActivity extends Activity {
	public static boolean hasLocation = false;
	public static String selectedArea = "";
	public static String selectedAreaCode = "";

	Context context;
	ListView areaListView;
	// area ids, area names and a spare array, index-aligned by the load tasks
	String[] provinces;
	String[] cities;
	String[] districts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.choose_option_list);
		context = this;
		((TextView) findViewById(R.id.title_text)).setText("现居住地");
		areaListView = (ListView) findViewById(R.id.list);
		areaListView.setOnItemClickListener(new AreaItemClickListener(this));
		((ImageButton) findViewById(R.id.btn_title_back)).setOnClickListener(new CloseAreaClickListener(this));
		if (CommonUtil.isNetworkConnected(context))
			new LoadProvinceTask(this).execute();
		else
			new LoadAreaListTask(this).execute();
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
