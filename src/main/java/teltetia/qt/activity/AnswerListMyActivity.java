/*
 * Lists the user's own questions through an AskAdapter over answers, with the back, add and item
 * clicks handled by listener classes given this activity. A non-empty "ask" extra first makes
 * CommonCTQT.markAskAnswersRead run. The first load is an AnswerListLayoutWaiter posted on
 * handler, so it starts after onCreate. onResume reloads with AnswerListLoadTask2 when
 * AskActivity.submitted is set, then clears the flag.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.adapter.AskAdapter;
import teltetia.qt.bean.AskBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.R;

/**
 * 我的问题
 * 
 * 
 */
public class AnswerListMyActivity extends Activity {

	private ListView listView;
	Context context;
	private ImageButton backButton;
	private ImageButton addButton;
	private TextView titleView;
	LoadingDialog loadingDialog;
	Handler handler = new Handler();
	int layoutPollDelay = 5;
	List<AskBean> answers = new ArrayList<AskBean>();
	AskAdapter answerAdapter;

	LinearLayout firstTabLayout, secondTabLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.ask_show_my);
		
		context = AnswerListMyActivity.this;
		
		// 问题编号
		String ask = getIntent().getStringExtra("ask") == null ? "" : getIntent().getStringExtra("ask");
		// A missing extra became "" above, so only a non-empty value marks the answers read.
		if(!"".equals(ask))
			CommonCTQT.markAskAnswersRead(context);
		
		backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setOnClickListener(new AnswerListCloseClickListener(this));

		addButton = (ImageButton) findViewById(R.id.btn_companyadd);
		addButton.setOnClickListener(new AnswerListAskClickListener(this));

		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("我的问题");

		firstTabLayout = (LinearLayout) findViewById(R.id.ll_tab_first);
		secondTabLayout = (LinearLayout) findViewById(R.id.ll_tab_second);
		listView = (ListView) findViewById(R.id.lv_ask);

		listView.setOnItemClickListener(new AnswerListItemClickListener(this));

		answerAdapter = new AskAdapter(context, answers, listView);
		listView.setAdapter(answerAdapter);

		// Posting defers the first load until onCreate has returned and the list and adapter are
		// set up.
		Runnable runnable = new AnswerListLayoutWaiter(this);
		handler.post(runnable);
	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// AnswerListActivity reads and clears the same static flag, so whichever of the two
		// screens resumes first after a submit does the reload.
		if (AskActivity.submitted == true) {
			AnswerListLoadTask2 task = new AnswerListLoadTask2(AnswerListMyActivity.this);
			task.execute();
			AskActivity.submitted = false;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		CommonCTQT.dismissQuietly(loadingDialog);
	}
}
