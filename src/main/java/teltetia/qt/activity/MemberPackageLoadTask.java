package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.bean.BusinessBean;
import teltetia.qt.bean.BussinessPackageBean;
import teltetia.qt.net.ApiClient2;

/**
 * Loads the business list and shows the packages of the hometown group business (type "1").
 */
final class MemberPackageLoadTask extends AsyncTask<Void, Void, BusinessBean> {
	private final MemberActivity activity;

	MemberPackageLoadTask(MemberActivity activity) {
		this.activity = activity;
	}

	@Override
	protected BusinessBean doInBackground(Void... params) {
		for (BusinessBean business : new ApiClient2(activity.context).fetchBusinesses()) {
			if ("1".equals(business.getBusinessType())) {
				return business;
			}
		}
		return null;
	}

	/**
	 * Each row reads "explain (tariff元)"; row i is packages[i]. Without the business the list
	 * stays empty and the text says so.
	 */
	@Override
	protected void onPostExecute(BusinessBean business) {
		if (business == null || business.getBussinessPackageBean() == null) {
			activity.introView.setText("暂时没有可订购的会员套餐");
			return;
		}
		activity.introView.setText(business.getBusinessName() + "\n" + business.getIntroduction());
		activity.packages = business.getBussinessPackageBean();
		List<String> rows = new ArrayList<String>();
		for (BussinessPackageBean item : activity.packages) {
			rows.add(item.getExplain() + "（" + item.getTariff() + "元）");
		}
		activity.packageList.setAdapter(new ArrayAdapter<String>(activity.context,
				android.R.layout.simple_list_item_single_choice, rows));
	}
}
