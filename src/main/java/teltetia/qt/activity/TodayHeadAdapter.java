package teltetia.qt.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import net.tsz.afinal.FinalBitmap;

import teltetia.qt.R;
import teltetia.qt.bean.TodayNewsBean;

/**
 * Article rows of TodayHeadActivity: picture, title, then the summary, or for a fiction chapter
 * its "第N章:title" line, and the date.
 */
final class TodayHeadAdapter extends BaseAdapter {
	private final TodayHeadActivity activity;
	private final LayoutInflater inflater;

	TodayHeadAdapter(TodayHeadActivity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return activity.newsBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.newsBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = inflater.inflate(R.layout.today_head_item, null);
		TodayNewsBean bean = activity.newsBeans.get(position);
		((TextView) convertView.findViewById(R.id.today_head_title)).setText(bean.getNewTitle());
		((TextView) convertView.findViewById(R.id.today_head_summary))
				.setText(activity.isNovel ? bean.getNewSource() : bean.getSummary());
		((TextView) convertView.findViewById(R.id.today_head_date)).setText(bean.getNewDate());
		ImageView picView = (ImageView) convertView.findViewById(R.id.today_head_pic);
		picView.setImageResource(R.drawable.default_pic);
		if (!TextUtils.isEmpty(bean.getNewPic()))
			FinalBitmap.create(activity.context).display(picView, bean.getNewPic());
		return convertView;
	}
}
