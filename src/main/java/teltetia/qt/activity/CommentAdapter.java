package teltetia.qt.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import net.tsz.afinal.FinalBitmap;

import teltetia.qt.R;
import teltetia.qt.bean.CommentBean;

/**
 * Comment rows: the commenter's avatar, name and group, the comment and its time. An empty
 * picture path or the default picture name shows the default avatar.
 */
final class CommentAdapter extends BaseAdapter {
	private final TodayHeadCommentActivity activity;
	private final Context context;
	private final LayoutInflater inflater;

	CommentAdapter(TodayHeadCommentActivity activity, TodayHeadCommentActivity context) {
		this.activity = activity;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activity.comments.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = inflater.inflate(R.layout.today_head_comment_item, null);
		CommentBean comment = activity.comments.get(position);
		String name = comment.getName();
		if (!TextUtils.isEmpty(comment.getQun()))
			name = name + "（" + comment.getQun() + "）";
		((TextView) convertView.findViewById(R.id.comment_name)).setText(name);
		((TextView) convertView.findViewById(R.id.comment_content)).setText(comment.getComment());
		((TextView) convertView.findViewById(R.id.comment_time)).setText(comment.getTime());
		ImageView avatar = (ImageView) convertView.findViewById(R.id.comment_avatar);
		avatar.setImageResource(R.drawable.default_male_avatar);
		String picPath = comment.getPicPath();
		if (!TextUtils.isEmpty(picPath) && !picPath.endsWith(activity.defaultPicName))
			FinalBitmap.create(context).display(avatar, picPath);
		return convertView;
	}
}
