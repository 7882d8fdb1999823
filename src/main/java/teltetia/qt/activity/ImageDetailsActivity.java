/*
 * Shows one image full screen. It decodes the file named by the "image_path" extra, passes the
 * bitmap to a ZoomImageView, and recycles the bitmap when the activity is destroyed.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;

import teltetia.qt.R;
import teltetia.qt.view.ZoomImageView;

public class ImageDetailsActivity extends Activity {
	private ZoomImageView zoomImage;
	private Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.image_details_activity2);
		zoomImage = (ZoomImageView) findViewById(R.id.zoomImageView);
		String filePath = getIntent().getStringExtra("image_path");
		// decodeFile returns null when the path is missing or cannot be decoded.
		bitmap = BitmapFactory.decodeFile(filePath);
		zoomImage.setBitmap(bitmap);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the bitmap's pixel memory. The null check covers a failed decode.
		if (bitmap != null) {
			bitmap.recycle();
		}
	}
}
