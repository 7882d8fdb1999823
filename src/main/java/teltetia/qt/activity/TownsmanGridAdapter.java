/*
 * Grid adapter for AddUser2GroupActivity's members. Each cell is an 80 by 80 MyImageView. The last
 * position always shows the add-member icon. Other cells show a default avatar chosen from the
 * normalized picture path, or load that path with FinalBitmap.
 */
package teltetia.qt.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import net.tsz.afinal.FinalBitmap;

import teltetia.qt.R;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.MyImageView;

public final class TownsmanGridAdapter extends BaseAdapter {

	public final int getCount() {
		return activity.members.size();
	}

	/**
	 * Returns the position itself, not the Townsman; callers needing the member read
	 * activity.members.
	 */
	public final Object getItem(int i) {
		return i;
	}

	public final long getItemId(int i) {
		return i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		MyImageView imageView;
		// A recycled view keeps its earlier layout params and scale type, so only a newly created
		// view is configured here.
		if (view == null) {
			imageView = new MyImageView(activity.context);
			// AbsListView.LayoutParams sizes are in pixels, so cells are 80 pixels square whatever
			// the screen density.
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					80, 80));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else {
			imageView = (MyImageView) view;
		}
		Townsman townsman = (Townsman) activity.members.get(i);
		// The normalized path selects the image: "0" shows the female default, "1" or "" the male
		// default, and any other value is loaded as a picture. Example: with 4 members, positions
		// 0 to 2 follow this rule and position 3 shows the add icon.
		String s = CommonCTQT.normalizePicPath(townsman.getPicPath());
		Log.i("zhongshanqun",
				(new StringBuilder("BuildGroupActivitynick：")).append(
						townsman.getNickname()).append(" pic ").append(s)
						.toString());
		townsman.getSex();
		// the last cell is the "add member" button
		if (i == -1 + activity.members.size())
			imageView.setImageResource(R.drawable.add_member_icon);
		else if ("0".equals(s))
			imageView.setImageResource(R.drawable.avatar_default_female);
		else if ("1".equals(s) || "".equals(s)) {
			imageView.setImageResource(R.drawable.avatar_default_male);
		} else {
			// FinalBitmap.display loads s into the cell asynchronously.
			FinalBitmap finalbitmap = FinalBitmap.create(activity.context);
			finalbitmap.display(imageView, s);
		}
		return imageView;
	}

	public TownsmanGridAdapter(AddUser2GroupActivity adduser2groupactivity) {
		super();
		activity = adduser2groupactivity;
	}

	final AddUser2GroupActivity activity;
}
