package com.evrorex.yuncoo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 后台加载图片并显示，图片缓存在FileManager.getSaveFilePath()下
 */
public class ImageLoader {
	// 每个ImageView最后要显示的地址
	private Map<ImageView, String> imageViews = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	private Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
	}

	public void DisplayImage(final String url, final ImageView imageView,
			final boolean isLoadOnlyFromCache) {
		// Record the newest url for this view before queuing, so a slower load started earlier for
		// the same view is dropped when it finishes.
		imageViews.put(imageView, url);
		ThreadPoolManager.getInstance().addTask(new Runnable() {
			public void run() {
				// Runs on a pool thread, so disk and network reads stay off the main thread.
				final Bitmap bitmap = getBitmap(url, isLoadOnlyFromCache);
				handler.post(new Runnable() {
					public void run() {
						// The view is touched only on the main looper, and only while this url is
						// still the last one asked for it.
						if (bitmap != null && url.equals(imageViews.get(imageView))) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private Bitmap getBitmap(String url, boolean isLoadOnlyFromCache) {
		// Each cached image is a file named by the decimal hash code of its url.
		File file = new File(FileManager.getSaveFilePath(), String.valueOf(url.hashCode()));
		if (file.exists()) {
			return BitmapFactory.decodeFile(file.getPath());
		}
		// Cache-only callers get null on a miss and no network request is made.
		if (isLoadOnlyFromCache) {
			return null;
		}
		try {
			InputStream in = new URL(url).openStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
				}
			} finally {
				in.close();
			}
			byte[] data = out.toByteArray();
			// A failed cache write is only logged; the downloaded bytes are still decoded and
			// returned.
			try {
				file.getParentFile().mkdirs();
				FileOutputStream fos = new FileOutputStream(file);
				fos.write(data);
				fos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Data that isn't an image decodes to null, so the view keeps what it showed.
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
