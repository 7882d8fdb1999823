/*
 * Shows a list of JobsBean items, one row per job with name, start time, area and company, pay and
 * view count. When headers are enabled, a date header above a row appears only where the start
 * time changes from the row before, so consecutive jobs with equal start times sit under one
 * header. Rows are recycled through a JobViewHolder kept in the view's tag.
 */
package teltetia.qt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.JobsBean;

public final class JobsAdapter extends ArrayAdapter<JobsBean> {

	// 上下文
	private Context context;
	// 布局填充器
	private LayoutInflater inflater;

	ListView listView;
	private boolean showDateHeaders;

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param joblist
	 * @param listView
	 * @param showDateHeaders
	 */
	public JobsAdapter(Context context, List<JobsBean> joblist,
			ListView listView, boolean showDateHeaders) {
		super(context, 0, joblist);
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.listView = listView;
		this.showDateHeaders = showDateHeaders;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so item ids do not tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JobViewHolder holder = null;
		if (convertView == null) {

			holder = new JobViewHolder(this);

			convertView = inflater.inflate(R.layout.item_job, null);
			holder.jobNameView = (TextView) convertView
					.findViewById(R.id.tv_jobname);
			holder.beginTimeView = (TextView) convertView
					.findViewById(R.id.tv_begintime);
			holder.workAreaView = (TextView) convertView
					.findViewById(R.id.tv_workarea);
			holder.payView = (TextView) convertView.findViewById(R.id.tv_pay);
			holder.browseCountView = (TextView) convertView
					.findViewById(R.id.tv_browserCount);
			holder.timeHeader = (TextView) convertView
					.findViewById(R.id.calendar_day_textview);
			convertView.setTag(holder);

		} else {
			holder = (JobViewHolder) convertView.getTag();
		}
		JobsBean item = getItem(position);
		String beginTimeString = item.getBeginTime();
		Log.i("zhongshanqun", "jobbean:  beginTime " + beginTimeString);

		// Visibility is set on every branch below, because a recycled view keeps whatever
		// visibility its previous row had.
		holder.timeHeader.setText(beginTimeString);
		// 仅在开始时间与上一条不同时显示日期标题
		if (showDateHeaders) {
			// For start times "A", "A", "B" the header shows on rows 0 and 2 and hides on row 1;
			// the previous row's start time must be non-null for equals to be called on it.
			if (position != 0
					&& !(getItem(position - 1).getBeginTime()
							.equals(beginTimeString))) {
				holder.timeHeader.setVisibility(View.VISIBLE);
			} else if (position != 0
					&& (getItem(position - 1).getBeginTime()
							.equals(beginTimeString))) {
				holder.timeHeader.setVisibility(View.GONE);
			} else if (position == 0 && !TextUtils.isEmpty(beginTimeString)) {
				holder.timeHeader.setVisibility(View.VISIBLE);

			} else if (position == 0) {
				holder.timeHeader.setVisibility(View.GONE);

			}
		} else {
			holder.timeHeader.setVisibility(View.GONE);
		}
		holder.jobNameView.setText(item.getJobName().toString());
		Log.i("zhongshanqun",
				"jobbean:  id" + item.getJobId());
		String beginTimeString2 = item.getBeginTime().toString();
		Log.i("zhongshanqun", "jobbean:  beginTimeString" + beginTimeString2);
		holder.beginTimeView
				.setText(beginTimeString2);
		// The area line joins work area and company name with a hyphen, and the view count below
		// is followed by the suffix 次浏览.
		holder.workAreaView.setText(item.getWorkArea().toString() + "-"
				+ item.getCompanyName());
		holder.payView.setText(item.getJobPay().toString());
		holder.browseCountView.setText(item.getBrowseCount().toString() + "次浏览");
		return convertView;
	}
}
