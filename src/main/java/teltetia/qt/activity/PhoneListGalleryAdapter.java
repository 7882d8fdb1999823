package teltetia.qt.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import teltetia.qt.R;
import teltetia.qt.commond.ImageCallback;
import teltetia.qt.commond.ImageLoader;

/**
 * The pictures of the phone shown on WCPhoneListActivity (its picPaths), one per gallery page.
 */
final class PhoneListGalleryAdapter extends BaseAdapter implements ImageCallback {
	private final WCPhoneListActivity activity;
	private final ImageLoader imageLoader = new ImageLoader();

	PhoneListGalleryAdapter(WCPhoneListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.picPaths.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.picPaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(activity);
			imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT,
					Gallery.LayoutParams.MATCH_PARENT));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		String path = activity.picPaths.get(position);
		// A recycled page gets a picture only for the path it shows now.
		imageView.setTag(path);
		Drawable cached = imageLoader.loadDrawable(path, null, imageView, 0, this);
		if (cached != null) {
			imageView.setImageDrawable(cached);
		} else {
			imageView.setImageResource(R.drawable.img_default_small);
		}
		return imageView;
	}

	@Override
	public void onImageLoaded(Drawable imageDrawable, String imageUrl, ImageView imageView) {
		if (imageDrawable != null && imageUrl.equals(imageView.getTag())) {
			imageView.setImageDrawable(imageDrawable);
		}
	}
}
