package teltetia.qt.commond;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
	private Drawable loaded;
	private ImageView loadedView;
	private int calls;

	private final ImageCallback callback = new ImageCallback() {
		public void onImageLoaded(Drawable drawable, String url, ImageView view) {
			loaded = drawable;
			loadedView = view;
			calls++;
		}
	};

	private void waitForCallback(int expected) throws InterruptedException {
		for (int i = 0; i < 200 && calls < expected; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void picturesArriveOnTheMainThreadThroughTheCallback() throws Exception {
		File file = File.createTempFile("pic", ".png");
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		ImageLoader loader = new ImageLoader();

		assertNull(loader.loadDrawable(null, file.getPath(), view, 0, callback));
		waitForCallback(1);
		assertNotNull(loaded);
		assertSame(view, loadedView);

		// A URL that cannot load reports null and is tried again next time.
		assertNull(loader.loadDrawable("no url", null, view, 0, callback));
		waitForCallback(2);
		assertNull(loaded);
		assertNull(loader.loadDrawable("no url", null, view, 0, callback));
		waitForCallback(3);
		assertNull(loaded);
	}
}
