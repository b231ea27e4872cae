/*
 * Static settings shared across the app: a tab index and image cache paths on external storage.
 */
package com.evrorex.yuncoo.util;

import android.os.Environment;

import java.io.File;

public class AppConstants {

	public static int practiceTab = 1;

	// Local File Cache Path
	public static String sdRootPath = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + File.separator;
	/**
	 * Built once at class load from sdRootPath.
	 */
	public static String imgCachePath = sdRootPath + "/Yuncoo/image"
			+ File.separator + "ImageCache" + File.separator;
}
