/*
 * Storage helpers: hasSDCard is true only for read-write mounted external storage, and
 * getRootFilePath returns the internal data directory with a trailing separator.
 */
package com.evrorex.yuncoo.util;

import android.os.Environment;

import java.io.File;

public class CommonUtil {

	/** 是否有SD卡 */
	public static boolean hasSDCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	/** 没有SD卡时的根目录 */
	public static String getRootFilePath() {
		return Environment.getDataDirectory().getAbsolutePath()
				+ File.separator;
	}
}
