package teltetia.qt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.ImageLoader;

/**
 * Shows a chat picture (extra "picture", its address) on the whole screen.
 */
public class ZoomImageActivity extends Activity {
	ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.chat_zoom_image);
		imageView = (ImageView) findViewById(R.id.chat_zoom_image);
		String picture = CommonCTQT.normalizePicPath(getIntent().getStringExtra("picture"));
		// the loader fetches the picture in the background and hands it to the callback
		new ImageLoader().loadDrawable(picture, null, imageView, 0, new ZoomImageLoadCallback(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
