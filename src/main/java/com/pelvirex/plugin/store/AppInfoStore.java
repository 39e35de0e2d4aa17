/*
 * Opens the private AppInfoRecords preferences, where each plugin's version code and .so
 * modification time are kept.
 */
package com.pelvirex.plugin.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * store local app's version info
 */
public final class AppInfoStore {

	public SharedPreferences prefs;

	public AppInfoStore(Context context) {
		prefs = context.getSharedPreferences("AppInfoRecords",
				Context.MODE_PRIVATE);
	}

}
