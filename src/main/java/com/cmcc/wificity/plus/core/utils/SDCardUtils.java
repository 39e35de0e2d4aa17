/*
 * Picks a base directory: the external storage root when StorageUtil reports it mounted, otherwise
 * the app's internal files directory from the given Context.
 */
package com.cmcc.wificity.plus.core.utils;

import android.content.Context;
import android.os.Environment;

import com.cylalix.wicity.core.StorageUtil;

public class SDCardUtils {

	public static boolean SDCard_MOUNTED() {
		return StorageUtil.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	public static String getSDCardFolder(Context context) {
		if (SDCard_MOUNTED()) {
			return StorageUtil.getExternalStorageDirectory().getAbsolutePath();
		}
		return context.getFilesDir().getAbsolutePath();
	}
}
