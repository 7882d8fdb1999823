package teltetia.qt.activity;

import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

import teltetia.qt.bean.IntegrationBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.R;

//加载积分列表
final class LoadIntegrationHistoryTask extends
		AsyncTask<String, Void, List<IntegrationBean>> {

	final IntegrationHistoryActivity activity;

	LoadIntegrationHistoryTask(IntegrationHistoryActivity integrationHistoryActivity) {
		activity = integrationHistoryActivity;
	}

	@Override
	protected List<IntegrationBean> doInBackground(
			String... params) {
		ApiClient2 client = new ApiClient2(activity.context);
		List<IntegrationBean> list = client.fetchIntegrations();
		return list;
	}

	@Override
	protected void onPostExecute(List<IntegrationBean> result) {
		// The loading dialog is handled first, whether or not rows follow.
		CommonCTQT.dismissQuietly(activity.loadingDialog);
		// The result must not be null. An empty list adds no rows and shows no message.
		if (result.size() > 0) {
			// Each bean becomes one row with three centered cells: name, points, time. Rows are
			// appended to any existing rows, so running the task twice lists every entry twice.
			for (int i = 0; i < result.size(); i++) {
				TableRow tableRow = new TableRow(activity);
				TextView nameText = new TextView(activity);
				nameText.setBackgroundResource(R.drawable.jifen_detail_item_bg);
				nameText.setText(result.get(i).getActiveName());
				nameText.setGravity(Gravity.CENTER);
				nameText.setTextColor(activity.getResources().getColor(R.color.table_content));
				tableRow.addView(nameText);
				TextView jifenText = new TextView(activity);
				jifenText.setBackgroundResource(R.drawable.jifen_detail_item_bg);
				jifenText.setText(result.get(i).getIntegration());
				jifenText.setGravity(Gravity.CENTER);
				jifenText.setTextColor(activity.getResources().getColor(R.color.table_content));
				tableRow.addView(jifenText);
				TextView timeText = new TextView(activity);
				timeText.setBackgroundResource(R.drawable.jifen_detail_item_bg);
				timeText.setText(result.get(i).getActiveTime());
				timeText.setGravity(Gravity.CENTER);
				timeText.setTextColor(activity.getResources().getColor(R.color.table_content));
				tableRow.addView(timeText);
				// Each row fills the table's width and wraps its height.
				activity.historyTable.addView(tableRow,
						new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT,
								TableLayout.LayoutParams.WRAP_CONTENT));
			}
			return;
		}
	}

	@Override
	protected void onPreExecute() {

	}
}
