/*
 * Runs the first-run guide: a five-page ViewPager with a row of five indicator images that both
 * show the current page and jump to a page when tapped. onCreate inflates the pages and hands the
 * list to FristFanActivity$MyPagerAdapter. It then wires up
 * FristFanActivity$MyOnPageChangeListener and one ViewPagerTabClickListener per indicator; these
 * helpers reach back into the package-visible fields here. A help flag in the launch extras
 * decides whether the back key leaves the screen or opens a dialog. onResume and onPause open and
 * close the analytics session.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.DialogHelper;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.R;

/**
 * 第一个引导页面
 *
 */
public class FristFanActivity extends Activity {

	SharedPreferences preferences;

	/**
	 * Same instance as this, kept so that the helper classes and DialogHelper can use it as a
	 * Context.
	 */
	Activity activity;

	LoadingDialog loadingDialog;

	ViewPager viewPager;

	private List<View> pageViews;

	ImageView indicator1;
	ImageView indicator2;
	ImageView indicator3;
	ImageView indicator4;
	ImageView indicator5;

	/**
	 * Assigned by the pager adapter when the fifth page is instantiated, so it is null until then.
	 */
	Button skipButton;

	/**
	 * 返回键控制开关，帮助界面不屏蔽返回键
	 */
	boolean isHelpMode = false;

	int currentPage = 0;

	/**
	 * 第一次创建
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MobclickAgent.onError(this);
		// The first page is shown without a selection callback, so its event is sent here rather
		// than by the page listener.
		MobclickAgent.onEvent(this, "YM_Event_ "+"FristFanA");
		Log.i("zhongshanqun", "umeng: YM_Event_ "+"FristFanA");

		setContentView(R.layout.frist_fan);
		activity = this;
		
		// Runs ActivityNameLogRunnable on a new thread, so onCreate does not wait for it.
		new Thread(new ActivityNameLogRunnable(this)).start();

		preferences = getSharedPreferences("version", MODE_PRIVATE);

		// 判断帮助模式的标志
		Bundle extra = getIntent().getExtras();
		if (extra != null) {
			// A missing "help" key reads as false, so a launch with extras but no flag still gets
			// the back-key dialog.
			isHelpMode = extra.getBoolean("help");
		}

		// 初始化页面
		indicator1 = (ImageView) findViewById(R.id.vp_page1);
		indicator2 = (ImageView) findViewById(R.id.vp_page2);
		indicator3 = (ImageView) findViewById(R.id.vp_page3);
		indicator4 = (ImageView) findViewById(R.id.vp_page4);
		indicator5 = (ImageView) findViewById(R.id.vp_page5);

		viewPager = (ViewPager) findViewById(R.id.frist_vp);
		pageViews = new ArrayList<View>();

		LayoutInflater inflater = getLayoutInflater();
		pageViews.add(inflater.inflate(R.layout.frist_fan_a, null));
		pageViews.add(inflater.inflate(R.layout.frist_fan_b, null));
		pageViews.add(inflater.inflate(R.layout.frist_fan_c, null));
		pageViews.add(inflater.inflate(R.layout.frist_fan_d, null));
		pageViews.add(inflater.inflate(R.layout.frist_fan_e, null));

		// The adapter must be set before setCurrentItem, so the pager has pages to move to.
		viewPager.setAdapter(new FristFanActivity$MyPagerAdapter(this, pageViews));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new FristFanActivity$MyOnPageChangeListener(this));
		// Each tab listener is given its page index, in the same 0..4 order as the indicators.
		indicator1.setOnClickListener(new ViewPagerTabClickListener(this, 0));
		indicator2.setOnClickListener(new ViewPagerTabClickListener(this, 1));
		indicator3.setOnClickListener(new ViewPagerTabClickListener(this, 2));
		indicator4.setOnClickListener(new ViewPagerTabClickListener(this, 3));
		indicator5.setOnClickListener(new ViewPagerTabClickListener(this, 4));
	}

	/**
	 * 拦截返回按键事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is treated specially; every other key goes to default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isHelpMode) {
				return super.onKeyDown(keyCode, event);
			} else {
				// Outside help mode, back is consumed by returning true and a dialog is shown
				// instead of closing the guide.
				DialogHelper.showDialog(activity);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	protected void onPause() {
		super.onPause();
		CommonCTQT.dismissQuietly(loadingDialog);
		MobclickAgent.onPause(this);
	}

}
