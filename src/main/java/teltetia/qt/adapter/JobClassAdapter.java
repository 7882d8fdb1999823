/*
 * Adapts job-category beans to rows with a title and a job count, caching the views in a
 * JobClassViewHolder stored as the row's tag. The first row is drawn differently: instead of the
 * count line, it shows an arrow and a badge holding the count.
 */
package teltetia.qt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.JobClassiyBean;

public final class JobClassAdapter extends ArrayAdapter<JobClassiyBean> {

	private LayoutInflater inflater;
	ListView listView;

	private Context context;

	public JobClassAdapter(Context c, List<JobClassiyBean> list, ListView listView) {
		super(c, 0, list);
		context = c;
		inflater = (LayoutInflater) context.getSystemService("layout_inflater");
		this.listView = listView;
	}

	/**
	 * Every row reports id 0.
	 */
	public final long getItemId(int position) {
		return 0L;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		
		JobClassViewHolder holder;
		if (convertView == null) {
			holder = new JobClassViewHolder(this);
			convertView = inflater.inflate(R.layout.job_class_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.job_class_title_view);
			holder.countView = (TextView) convertView.findViewById(R.id.job_classiy_job_num);
			holder.badgeView = (TextView) convertView.findViewById(R.id.job_classify_badge);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.job_classify_arrow);
			convertView.setTag(holder);
		} else {
			holder = (JobClassViewHolder) convertView.getTag();
		}
		
		JobClassiyBean cateBean = (JobClassiyBean) getItem(position);
		holder.titleView.setText(cateBean.getCategoryName());
		// A count of "5" reads "5个职位".
		holder.countView.setText(cateBean.getCategoryJobNum() + "个职位");
		
		// Both branches set all three visibilities, since a recycled view may come from the other
		// kind of row.
		if(position == 0){
			
			holder.badgeView.setVisibility(View.VISIBLE);
			holder.arrowView.setVisibility(View.VISIBLE);
			holder.countView.setVisibility(View.GONE);
			
			// The count is compared as text, so only the exact string "0" hides the badge; a count
			// of "12" shows "12" in it.
			if("0".equals(cateBean.getCategoryJobNum())){
				holder.badgeView.setVisibility(View.GONE);
			} else {
				holder.badgeView.setText(cateBean.getCategoryJobNum());
			}
		} else {
			holder.badgeView.setVisibility(View.GONE);
			// On these rows INVISIBLE keeps the arrow's layout space, unlike GONE.
			holder.arrowView.setVisibility(View.INVISIBLE);
			holder.countView.setVisibility(View.VISIBLE);
			
		}

		return convertView;
	}

}
