/*
 * Loads a network image as a Drawable on a shared pool thread, then hands it over on the main
 * thread through ImageCallback, caching decoded images by URL. A cache hit is returned directly
 * with no callback. A miss returns null, and the callback fires later with null if the download or
 * decode failed.
 */
package com.evrorex.yuncoo.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.HashMap;

/**
 * 异步加载网络图片，加载完成后在UI线程回调
 */
public class AsyncImageLoader {
	// 图片无法加载时置为1
	public int FileNotFound = 0;
	private HashMap<String, SoftReference<Drawable>> imageCache = new HashMap<String, SoftReference<Drawable>>();
	private Handler handler = new Handler(Looper.getMainLooper());

	public Drawable loadDrawable(final String imageUrl,
			final ImageView imageView, final ImageCallback imageCallback) {
		// Soft references let the collector drop cached images under memory pressure, so a known
		// URL can still miss and start a new download.
		SoftReference<Drawable> reference = imageCache.get(imageUrl);
		if (reference != null && reference.get() != null) {
			return reference.get();
		}
		ThreadPoolManager.getInstance().addTask(new Runnable() {
			public void run() {
				final Drawable drawable = loadImageFromUrl(imageUrl);
				handler.post(new Runnable() {
					public void run() {
						if (drawable == null) {
							FileNotFound = 1;
						} else {
							imageCache.put(imageUrl, new SoftReference<Drawable>(drawable));
						}
						imageCallback.imageLoaded(drawable, imageView, imageUrl);
					}
				});
			}
		});
		return null;
	}

	private static Drawable loadImageFromUrl(String imageUrl) {
		try {
			InputStream in = new URL(imageUrl).openStream();
			try {
				return Drawable.createFromStream(in, "src");
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public interface ImageCallback {
		public void imageLoaded(Drawable imageDrawable, ImageView imageView,
				String imageUrl);
	}
}
