/*
 * Adapts BusinessBean items to rows with a name, a description, an action button and a picture.
 * Each new row is inflated once and its views are cached in a BusinessViewHolder stored as the
 * row's tag. Pictures come from an ImageLoader owned by this adapter, either at once from its
 * cache or later through BusinessImageCallback, which finds the target view in listView by its URL
 * tag.
 */
package teltetia.qt.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.BusinessBean;
import teltetia.qt.commond.ImageLoader;
import teltetia.qt.view.MyImageView;

public final class BusinessAdapter extends ArrayAdapter<BusinessBean> {

	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	
	ListView listView;

	private Context context;

	public BusinessAdapter(Context c, List<BusinessBean> list, ListView listView) {
		super(c, 0, list);
		context = c;
		inflater = (LayoutInflater) context.getSystemService("layout_inflater");
		this.listView = listView;
		imageLoader  = new ImageLoader();
	}

	/**
	 * Every row reports id 0.
	 */
	public final long getItemId(int position) {
		return 0L;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		BusinessViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.business_item, null);
			holder = new BusinessViewHolder(this);
			holder.nameView = ((TextView) convertView.findViewById(R.id.buss_name_view));
			holder.descView = ((TextView) convertView.findViewById(R.id.buss_desc_view));
			holder.actionButton = ((Button) convertView.findViewById(R.id.buss_action_button));
			holder.picView = ((MyImageView) convertView.findViewById(R.id.buss_pic));
			convertView.setTag(holder);
		} else {
			holder = (BusinessViewHolder) convertView.getTag();
		}

		BusinessBean businessBean = (BusinessBean) getItem(position);
		holder.nameView.setText(businessBean.getBusinessName());
		
		holder.descView.setText(businessBean.getBusinessDesc());
		
		// This is reset on every bind, so a recycled button never keeps the previous item's id.
		holder.actionButton.setTag(businessBean.getBusinessId());
		
		// The picture URL becomes the view's tag before loading, because BusinessImageCallback
		// finds the view to update by this tag.
		holder.picView.setTag(businessBean.getBusinessPic());
		// 下载图片
		Drawable cachedDrawable = imageLoader.loadDrawable(businessBean.getBusinessPic(), null, holder.picView, 0, new BusinessImageCallback(this));
		// Null means there is no cached image yet; the callback sets it when the download
		// finishes.
		if (cachedDrawable == null) {
			return convertView;
		}
		holder.picView.setImageDrawable(cachedDrawable);
		
		return convertView;
	}

}
