/*
 * Group chat setup screen. onCreate builds the member list shown in a grid, hides the build-group
 * button, and registers a receiver for the "teltetia.qt.activity.action.finishbuildgroup"
 * broadcast, which onDestroy releases. The adapter, item click listener, back listener and
 * receiver are separate classes that each get this activity, and townsmanList, selectedIndex and
 * user are left package-private. The hardware back key goes through the back button, so both ways
 * out behave alike.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonUtil;

/**
 * 群聊设置界面
 */
public class BuildGroupActivity extends Activity {
	Context context;
	private ImageButton backButton;
	private TextView titleView;
	BroadcastReceiver finishReceiver = new BuildGroupFinishReceiver(this);
	/** 群聊成员列表 **/
	List<Townsman> townsmanList = new ArrayList<Townsman>();
	/** 当前操作的条目 **/
	int selectedIndex = -1;
	/** 网格控件 **/
	private GridView gridView;
	/** 适配器 **/
	private BuildGroupAdapter adapter;
	private Button submitButton;
	Townsman user;

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result is only logged; the member list is not changed here.
		Log.i("zhongshanqun", "buildgroup : request: " + requestCode + " recult: " + resultCode);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.build_group);
		this.context = this;
		user = (Townsman) getIntent().getSerializableExtra("townsMan");

		submitButton = (Button) findViewById(R.id.btn_build_group);
		submitButton.setVisibility(View.GONE);
		backButton = (ImageButton) this.findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("群聊设置");

		gridView = (GridView) this.findViewById(R.id.gridview);
		adapter = new BuildGroupAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new BuildGroupItemClickListener(this));
		backButton.setOnClickListener(new BuildGroupCloseClickListener(this));

		// With a "townsMan" extra, the list starts with the current user, built from the stored
		// picture path and user id, followed by the passed user.
		if (user != null) {
			Townsman my = new Townsman();
			my.setPicPath(CommonUtil.getPicPath(context));
			my.setUserId(CommonUtil.getUserId(context));
			townsmanList.add(my);
			townsmanList.add(this.user);
		}
		// An empty Townsman always goes last, so the grid has 3 cells with a user extra and 1
		// without.
		Townsman other = new Townsman();
		townsmanList.add(other);
		adapter.notifyDataSetChanged();
		IntentFilter filter = new IntentFilter("teltetia.qt.activity.action.finishbuildgroup");
		registerReceiver(finishReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(finishReceiver);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back does whatever the back button's listener does, and the key is consumed, so the
			// platform never finishes the activity on its own.
			backButton.performClick();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
