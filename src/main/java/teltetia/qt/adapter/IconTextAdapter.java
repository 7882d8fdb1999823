/*
 * Supplies a list of menu rows, each showing an icon, a title and a subtitle taken from the static
 * arrays in MenuConfig at the same index; inflated rows are reused through a holder kept in the
 * view tag.
 */
package teltetia.qt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import teltetia.qt.R;
import teltetia.qt.bean.MenuConfig;
import teltetia.qt.view.MyImageView;

/**
 * 图标文字说明适配器
 */
public final class IconTextAdapter extends BaseAdapter {
	// 上下文
	private Context context;
	// 布局填充器
	private LayoutInflater inflater;

	/**
	 * 构造方法
	 * 
	 * @param context
	 */
	public IconTextAdapter(Context context) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		// The row count follows the icon array alone, so the title and description arrays must
		// hold at least as many entries or getView will index past their ends.
		return MenuConfig.iconResIds.length;
	}

	@Override
	public Object getItem(int position) {
		// The position itself serves as the item, since row content is read straight from the
		// arrays.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IconTextViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_iconandtext, null);
			holder = new IconTextViewHolder(this);
			holder.image = (MyImageView) convertView.findViewById(R.id.iv_icon);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_title);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.tv_subtitle);
			convertView.setTag(holder);
		} else {
			holder = (IconTextViewHolder) convertView.getTag();
		}

		holder.image.setImageResource(MenuConfig.iconResIds[position]);
		holder.titleView.setText(MenuConfig.titles[position]);
		holder.subtitleView.setText(MenuConfig.descriptions[position]);
		return convertView;
	}
}
