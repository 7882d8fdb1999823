/*
 * Opens the points-history screen. It prepares a table with all columns stretched and a header row
 * reading action, points and time. It posts a HistoryLoadRunnable to the handler for the loading.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.IntegrationBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;

public class IntegrationHistoryActivity extends Activity {
	Context context;
	private ImageButton backButton;
	int layoutPollDelay = 5;
	private ListView historyList;
	Handler handler = new Handler();
	private List<IntegrationBean> historyBeans = null;
	private final int errorCode = -2;
	private final int defaultCode = -1;
	TableLayout historyTable;
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.history_activity);
		context = this;
		historyTable = (TableLayout) findViewById(R.id.tablelay);
		// Stretching gives the three header columns an equal share of the width.
		historyTable.setStretchAllColumns(true);
		backButton = (ImageButton) findViewById(R.id.chat_back);
		historyList = (ListView) findViewById(R.id.list_blacklist);
		historyBeans = new ArrayList<IntegrationBean>();
		backButton.setOnClickListener(new HistoryBackClickListener(this));
		HistoryLoadRunnable loadRunnable = new HistoryLoadRunnable(this);
		// The runnable runs only after onCreate returns, so the header row below is already in
		// place before it. Any rows it adds to the table come after the header.
		handler.post(loadRunnable);
		// One header cell per column, all with the same background, centring and green text.
		TableRow tableRow = new TableRow(this);
		TextView textView = new TextView(this);
		textView.setBackgroundResource(R.drawable.table_txet_style);
		textView.setText("行为");
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(getResources().getColor(R.color.green_default));
		tableRow.addView(textView);
		TextView textView2 = new TextView(this);
		textView2.setBackgroundResource(R.drawable.table_txet_style);
		textView2.setText("积分");
		textView2.setGravity(Gravity.CENTER);
		textView2.setTextColor(getResources().getColor(R.color.green_default));
		tableRow.addView(textView2);
		TextView textView3 = new TextView(this);
		textView3.setBackgroundResource(R.drawable.table_txet_style);
		textView3.setText("时间");
		textView3.setGravity(Gravity.CENTER);
		textView3.setTextColor(getResources().getColor(R.color.green_default));
		tableRow.addView(textView3);
		// FILL_PARENT width makes the header row span the whole table.
		historyTable.addView(tableRow, new TableLayout.LayoutParams(
				TableLayout.LayoutParams.FILL_PARENT,
				TableLayout.LayoutParams.WRAP_CONTENT));
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Dismisses the loading dialog when the screen goes to the background.
		CommonCTQT.dismissQuietly(loadingDialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

	}

}
