package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.bean.AreaBean;
import teltetia.qt.net.ApiClient2;

/**
 * Loads the regions a mall number can belong to and lists their names on WCChoosePlaceActivity;
 * a picked region goes back to the order confirmation.
 */
final class LoadAreaTask extends AsyncTask<String, Void, List<AreaBean>> {
	private final WCChoosePlaceActivity activity;

	LoadAreaTask(WCChoosePlaceActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<AreaBean> doInBackground(String... params) {
		return new ApiClient2(activity.getApplicationContext()).fetchPackAreas();
	}

	@Override
	protected void onPostExecute(List<AreaBean> areas) {
		activity.dismissLoadingDialog();
		if (areas.size() == 0) {
			Toast.makeText(activity.getApplicationContext(), "暂无可选归属地", Toast.LENGTH_SHORT).show();
		}
		List<String> names = new ArrayList<String>();
		for (AreaBean area : areas) {
			names.add(area.getAreaName());
		}
		activity.areaListView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
		activity.areaListView.setOnItemClickListener(new ChoosePlaceItemClickListener(activity));
	}
}
