// Stand-in for the afinal image loader: decodes a local file or an http(s) image off the main thread and shows it.
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class FinalBitmap {
	/** The last uri asked for each view, so a reused view keeps only its newest image. */
	private static final Map<View, String> pending = new WeakHashMap<View, String>();
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());

	private FinalBitmap(Context context) {
		this.context = context.getApplicationContext();
	}

	public static FinalBitmap create(Context context) {
		return new FinalBitmap(context);
	}

	public void display(final View view, final String uri) {
		pending.put(view, uri);
		new Thread(new Runnable() {
			public void run() {
				final Bitmap bitmap = load(uri);
				handler.post(new Runnable() {
					public void run() {
						if (bitmap == null || !uri.equals(pending.get(view))) {
							return;
						}
						pending.remove(view);
						if (view instanceof ImageView) {
							((ImageView) view).setImageBitmap(bitmap);
						} else {
							view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
						}
					}
				});
			}
		}).start();
	}

	private static Bitmap load(String uri) {
		if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
			return BitmapFactory.decodeFile(uri);
		}
		try {
			InputStream in = new URL(uri).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.w("FinalBitmap", "cannot load " + uri, e);
			return null;
		}
	}
}
