/*
 * Returns the image cache path on the SD card when present, else one under the root path.
 */
package com.evrorex.yuncoo.util;

public class FileManager {
	public static String getSaveFilePath() {
		if (CommonUtil.hasSDCard()) {
			return AppConstants.imgCachePath;
		} else
			return CommonUtil.getRootFilePath() + "Yuncoo/image";
	}
}
