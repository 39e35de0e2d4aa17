/*
 * Static wrappers that return the external storage's current mount state and root directory
 * straight from Environment.
 */
package com.cylalix.wicity.core;

import android.os.Environment;

import java.io.File;

public final class StorageUtil {

	public static String getExternalStorageState() {
		return Environment.getExternalStorageState();
	}

	public static File getExternalStorageDirectory() {
		return Environment.getExternalStorageDirectory();
	}
}
