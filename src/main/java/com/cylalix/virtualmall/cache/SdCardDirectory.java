/*
 * Records the external storage root once, in the constructor run by the first getInstance call,
 * and keeps it in a process-wide singleton.
 */
package com.cylalix.virtualmall.cache;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

public final class SdCardDirectory extends ContextWrapper {
	private static SdCardDirectory instance;

	private String sdPath;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	private SdCardDirectory(Context context) {
		super(context);

		boolean existsSdCard = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);

		// When storage is not mounted sdPath stays null, so getSdPath returns null; the state is
		// not checked again later.
		if (existsSdCard) {
			sdPath = Environment.getExternalStorageDirectory().getPath();
		}
	}

	public static SdCardDirectory getInstance(Context context) {
		if (instance == null) {
			instance = new SdCardDirectory(context);
		}
		return instance;
	}

	public final String getSdPath() {
		return sdPath;
	}
}
