/*
 * Picks one directory named data for cached data: under the app's internal cache directory when
 * external storage is not mounted, otherwise under the external cache directory. The choice is
 * made once, in the constructor run by the first getInstance call, and kept in a static field;
 * later calls return the same instance whatever context they pass.
 */
package com.cylalix.virtualmall.cache;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public final class DataCacheDir extends ContextWrapper {
	private static DataCacheDir instance;

	private Context context;
	private static File cacheDir;

	private DataCacheDir(Context context) {
		super(context);

		this.context = context;

		File storage = null;
		// Storage state is read only here, so mounting or removing a card later does not change
		// the chosen directory.
		boolean existsSdCard = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);

		if (!existsSdCard) {
			storage = new File(this.context.getCacheDir().getAbsolutePath()
					+ File.separator + "data");
		} else {
			// Context.getExternalCacheDir exists from API level 8; older devices build the same
			// path by hand under the external storage root.
			if(android.os.Build.VERSION.SDK_INT >= 8 ){
				storage = new File(
						context.getExternalCacheDir().getPath() + File.separator + "data");
			}else{
				storage = new File(Environment.getExternalStorageDirectory().getPath()
						+ "/Android/data/" + this.context.getPackageName() + "/cache" + "/data");
			}
			// mkdir creates only the last data folder, so its parent cache directory must already
			// exist.
			if (!storage.exists()) {
				storage.mkdir();
			}
		}

		cacheDir = storage;
	}

	public static DataCacheDir getInstance(Context context) {
		if (instance == null) {
			instance = new DataCacheDir(context);
		}
		return instance;
	}
}
